// Stand-in for the management node's KVM host: passes an agent call to the host's agent, and fails
// it as GC-eligible when the host is not Connected.
package org.fenlario.kvm;

import org.fenlario.core.Platform;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.host.HostErrors;
import org.fenlario.header.host.HostVO;

public class KVMHost {
    public static void handle(KVMHostAsyncHttpCallMsg msg) {
        HostVO host = Platform.db.find(HostVO.class, msg.hostUuid);
        if (host == null) {
            Platform.bus.replyError(msg, new ErrorCode(HostErrors.OPERATION_FAILURE, String.format("host[uuid:%s] not found", msg.hostUuid)));
        } else if (!"Connected".equals(host.status)) {
            Platform.bus.replyError(msg, new ErrorCode(HostErrors.OPERATION_FAILURE_GC_ELIGIBLE, String.format("host[uuid:%s] is not Connected", msg.hostUuid)));
        } else {
            KVMHostAsyncHttpCallReply reply = new KVMHostAsyncHttpCallReply();
            reply.response = Platform.agent.call(host.managementIp, msg.path, msg.command);
            Platform.bus.reply(msg, reply);
        }
    }
}

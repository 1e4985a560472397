// Stand-in for the management node's bus: one thread, a reply arrives before send returns, and a
// message is answered once. A message with a primary storage uuid goes to that storage, an agent
// call to the KVM host.
package org.fenlario.core.cloudbus;

import org.fenlario.core.Platform;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.errorcode.SysErrors;
import org.fenlario.header.message.Message;
import org.fenlario.header.message.MessageReply;
import org.fenlario.header.storage.primary.PrimaryStorageMessage;
import org.fenlario.kvm.KVMHost;
import org.fenlario.kvm.KVMHostAsyncHttpCallMsg;
import org.fenlario.storage.primary.PrimaryStorageBase;

public class CloudBus {
    public void send(Message msg, CloudBusCallBack callback) {
        msg.replyTo = callback;
        if (msg instanceof KVMHostAsyncHttpCallMsg call) {
            KVMHost.handle(call);
            return;
        }
        PrimaryStorageBase storage = msg instanceof PrimaryStorageMessage m ? Platform.primaryStorages.get(m.primaryStorageUuid) : null;
        if (storage == null) {
            replyError(msg, new ErrorCode(SysErrors.OPERATION_ERROR, "no service for " + msg.getClass().getSimpleName()));
            return;
        }
        storage.handleMessage(msg);
    }

    public void reply(Message msg, MessageReply reply) {
        CloudBusCallBack replyTo = msg.replyTo;
        msg.replyTo = null;
        if (replyTo != null) {
            replyTo.run(reply);
        }
    }

    public void replyError(Message msg, ErrorCode error) {
        MessageReply reply = new MessageReply();
        reply.setError(error);
        reply(msg, reply);
    }
}

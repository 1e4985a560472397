// Stand-in for the management node's message that sends a command to a KVM host's agent.
package org.fenlario.kvm;

import org.fenlario.header.message.Message;

public class KVMHostAsyncHttpCallMsg extends Message {
    public String hostUuid;
    public String path;
    public String command;
}

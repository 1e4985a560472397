// Stand-in for the management node's reply that carries a KVM agent's answer.
package org.fenlario.kvm;

import org.fenlario.header.message.MessageReply;

public class KVMHostAsyncHttpCallReply extends MessageReply {
    public String response;
}

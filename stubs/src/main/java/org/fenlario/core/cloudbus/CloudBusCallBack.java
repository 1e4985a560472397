// Stand-in for the management node's bus callback.
package org.fenlario.core.cloudbus;

import org.fenlario.header.message.MessageReply;

public interface CloudBusCallBack {
    void run(MessageReply reply);
}

// Stand-in for the management node's message: the bus keeps where its reply goes.
package org.fenlario.header.message;

import org.fenlario.core.cloudbus.CloudBusCallBack;
import org.fenlario.header.core.AsyncBackup;

public abstract class Message implements AsyncBackup {
    public transient CloudBusCallBack replyTo;
}

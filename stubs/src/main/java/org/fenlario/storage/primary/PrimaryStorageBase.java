// Stand-in for the management node's primary storage base: turns the node's own attach, connect,
// ping and sync messages into the hooks, and hands every other message to handle(msg).
package org.fenlario.storage.primary;

import java.lang.reflect.InvocationTargetException;
import org.fenlario.core.Platform;
import org.fenlario.core.cloudbus.CloudBus;
import org.fenlario.core.db.DatabaseFacade;
import org.fenlario.header.core.Completion;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.errorcode.SysErrors;
import org.fenlario.header.message.Message;
import org.fenlario.header.storage.primary.AttachPrimaryStorageToClusterMsg;
import org.fenlario.header.storage.primary.ConnectPrimaryStorageMsg;
import org.fenlario.header.storage.primary.PingPrimaryStorageMsg;
import org.fenlario.header.storage.primary.PrimaryStorageReply;
import org.fenlario.header.storage.primary.PrimaryStorageVO;
import org.fenlario.header.storage.primary.SyncPrimaryStorageCapacityMsg;

public abstract class PrimaryStorageBase {
    public static class ConnectParam {
        public boolean newAdded;

        public boolean isNewAdded() {
            return newAdded;
        }
    }

    public static class PhysicalCapacityUsage {
        public long totalPhysicalSize;
        public long availablePhysicalSize;
    }

    protected final PrimaryStorageVO self;
    protected final CloudBus bus = Platform.bus;
    protected final DatabaseFacade dbf = Platform.db;

    protected PrimaryStorageBase(PrimaryStorageVO self) {
        this.self = self;
    }

    protected abstract void attachHook(String clusterUuid, Completion completion);

    protected abstract void connectHook(ConnectParam param, Completion completion);

    protected abstract void pingHook(Completion completion);

    protected abstract void syncPhysicalCapacity(ReturnValueCompletion<PhysicalCapacityUsage> completion);

    public void handleMessage(Message msg) {
        if (msg instanceof AttachPrimaryStorageToClusterMsg attach) {
            attachHook(attach.clusterUuid, done(msg, () -> self.attachedClusterUuids.add(attach.clusterUuid)));
        } else if (msg instanceof ConnectPrimaryStorageMsg connect) {
            ConnectParam param = new ConnectParam();
            param.newAdded = connect.newAdded;
            connectHook(param, done(msg, () -> { }));
        } else if (msg instanceof PingPrimaryStorageMsg) {
            pingHook(done(msg, () -> { }));
        } else if (msg instanceof SyncPrimaryStorageCapacityMsg) {
            syncPhysicalCapacity(new ReturnValueCompletion<PhysicalCapacityUsage>(msg) {
                public void success(PhysicalCapacityUsage usage) {
                    self.totalPhysicalCapacity = usage.totalPhysicalSize;
                    self.availablePhysicalCapacity = usage.availablePhysicalSize;
                    done(msg, () -> { }).success();
                }

                public void fail(ErrorCode errorCode) {
                    bus.replyError(msg, errorCode);
                }
            });
        } else {
            try {
                getClass().getMethod("handle", msg.getClass()).invoke(this, msg);
            } catch (NoSuchMethodException | IllegalAccessException e) {
                bus.replyError(msg, new ErrorCode(SysErrors.OPERATION_ERROR, "unknown message " + msg.getClass().getName()));
            } catch (InvocationTargetException e) {
                bus.replyError(msg, new ErrorCode(SysErrors.OPERATION_ERROR, String.valueOf(e.getCause())));
            }
        }
    }

    private Completion done(Message msg, Runnable then) {
        return new Completion(msg) {
            public void success() {
                then.run();
                dbf.persist(self);
                PrimaryStorageReply reply = new PrimaryStorageReply();
                reply.inventory = self;
                bus.reply(msg, reply);
            }

            public void fail(ErrorCode errorCode) {
                bus.replyError(msg, errorCode);
            }
        };
    }
}

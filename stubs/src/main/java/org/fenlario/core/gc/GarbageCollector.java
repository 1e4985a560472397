// Stand-in for the management node's GC framework: a submitted job is kept by its NAME and
// triggered after each script line until it succeeds.
package org.fenlario.core.gc;

import java.util.ArrayList;
import org.fenlario.core.Platform;
import org.fenlario.header.core.Completion;
import org.fenlario.header.errorcode.ErrorCode;

public abstract class GarbageCollector {
    public String NAME;

    public void submit() {
        Platform.gcJobs.put(NAME, this);
    }

    protected abstract void triggerNow(Completion completion);

    public static void triggerAll() {
        for (GarbageCollector job : new ArrayList<>(Platform.gcJobs.values())) {
            job.triggerNow(new Completion() {
                public void success() {
                    Platform.gcJobs.remove(job.NAME, job);
                }

                public void fail(ErrorCode errorCode) {
                }
            });
        }
    }
}

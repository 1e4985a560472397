// Stand-in for the management node's While loop: runs one step per item in turn, then reports the
// errors the steps added.
package org.fenlario.header.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import org.fenlario.header.errorcode.ErrorCode;

public class While<T> {
    private final Iterator<T> items;
    private final List<ErrorCode> errors = new ArrayList<>();
    private BiConsumer<T, WhileCompletion> step;

    public While(Collection<T> items) {
        this.items = new ArrayList<>(items).iterator();
    }

    public While<T> each(BiConsumer<T, WhileCompletion> step) {
        this.step = step;
        return this;
    }

    public void run(Consumer<List<ErrorCode>> done) {
        if (!items.hasNext()) {
            done.accept(errors);
            return;
        }
        step.accept(items.next(), new WhileCompletion() {
            public void done() {
                run(done);
            }

            public void allDone() {
                done.accept(errors);
            }

            public void addError(ErrorCode errorCode) {
                errors.add(errorCode);
            }
        });
    }
}

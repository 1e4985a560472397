// Stand-in for the management node's aspect that captures the thread context into a new
// completion. The node stand-in runs on one thread, so there is no context to capture.
package org.fenlario.header;

public class HasThreadContextAspect {
    private static final HasThreadContextAspect INSTANCE = new HasThreadContextAspect();

    public static HasThreadContextAspect aspectOf() {
        return INSTANCE;
    }

    public void ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(Object completion) {
    }
}

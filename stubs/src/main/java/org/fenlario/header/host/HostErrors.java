// Stand-in for the management node's host error codes.
package org.fenlario.header.host;

public enum HostErrors {
    OPERATION_FAILURE,
    OPERATION_FAILURE_GC_ELIGIBLE
}

// Stand-in for the management node's volume error codes.
package org.fenlario.storage.volume;

public enum VolumeErrors {
    VOLUME_IN_USE
}

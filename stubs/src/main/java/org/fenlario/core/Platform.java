// Stand-in for the management node's components: the bus, the database, the GC jobs, the KVM
// agents and the primary storages that are loaded.
package org.fenlario.core;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import org.fenlario.core.cloudbus.CloudBus;
import org.fenlario.core.db.DatabaseFacade;
import org.fenlario.core.gc.GarbageCollector;
import org.fenlario.kvm.KVMAgent;
import org.fenlario.storage.primary.PrimaryStorageBase;

public class Platform {
    public static CloudBus bus;
    public static DatabaseFacade db;
    public static KVMAgent agent;
    public static Map<String, GarbageCollector> gcJobs;
    public static Map<String, PrimaryStorageBase> primaryStorages;

    static {
        reset();
    }

    public static void reset() {
        bus = new CloudBus();
        db = new DatabaseFacade();
        agent = new KVMAgent();
        gcJobs = new LinkedHashMap<>();
        primaryStorages = new HashMap<>();
    }
}

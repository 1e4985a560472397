// Stand-in for the management node's start: runs script files. A line is a comment, blank, or
// "<fully qualified class> <JSON>": a record is stored (a primary storage also gets its
// LocalStorageBase), a message is sent and its reply printed; pending GC jobs run after each line.
package org.fenlario.core;

import com.google.gson.Gson;
import java.nio.file.Files;
import java.nio.file.Path;
import org.fenlario.core.gc.GarbageCollector;
import org.fenlario.header.message.Message;
import org.fenlario.header.storage.primary.PrimaryStorageVO;
import org.fenlario.storage.primary.local.LocalStorageBase;

public class NodeStarter {
    private static final Gson gson = new Gson();

    public static void main(String[] args) throws Exception {
        for (String file : args) {
            for (String line : Files.readAllLines(Path.of(file))) {
                System.out.print(run(line));
            }
        }
    }

    public static String run(String line) throws ClassNotFoundException {
        line = line.strip();
        if (line.isEmpty() || line.startsWith("#")) {
            return "";
        }
        String[] parts = line.split("\\s+", 2);
        Object record = gson.fromJson(parts.length > 1 ? parts[1] : "{}", Class.forName(parts[0]));
        StringBuilder out = new StringBuilder();
        if (record instanceof Message msg) {
            Platform.bus.send(msg, reply -> out.append(reply.getClass().getSimpleName()).append(' ').append(gson.toJson(reply)).append('\n'));
        } else {
            Platform.db.persist(record);
            if (record instanceof PrimaryStorageVO ps) {
                Platform.primaryStorages.put(ps.uuid, new LocalStorageBase(ps));
            }
        }
        GarbageCollector.triggerAll();
        return out.toString();
    }
}

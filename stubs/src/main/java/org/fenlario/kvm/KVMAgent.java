// Stand-in for the KVM agent on every host: keeps each host's disk in memory, keyed by the host's
// management IP (a backup storage's by its URL), answers each command from the commands it was
// given, and logs every call to standard error.
package org.fenlario.kvm;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class KVMAgent {
    public static class Bits {
        public long size;
        public long actualSize;
        public String backingFile;
        public boolean encrypted;
        public boolean inUse;
        public String text;
    }

    private static class Refusal extends RuntimeException {
        final JsonObject error = new JsonObject();

        Refusal(String code, String details, String cause) {
            error.addProperty("code", code);
            error.addProperty("details", details);
            if (cause != null) {
                JsonObject c = new JsonObject();
                c.addProperty("code", cause);
                c.addProperty("details", details);
                error.add("cause", c);
            }
        }
    }

    public final long diskCapacity = Long.getLong("agent.diskCapacity", 1L << 40);
    private final Map<String, Map<String, Bits>> disks = new HashMap<>();
    private final Map<String, String[]> downloads = new HashMap<>();

    public Map<String, Bits> disk(String disk) {
        return disks.computeIfAbsent(disk, d -> new TreeMap<>());
    }

    public String call(String disk, String path, String command) {
        JsonObject cmd = JsonParser.parseString(command).getAsJsonObject();
        JsonObject rsp = new JsonObject();
        try {
            answer(disk, path.substring(path.lastIndexOf('/') + 1), cmd, rsp);
            rsp.addProperty("success", true);
        } catch (Refusal e) {
            rsp.addProperty("success", false);
            rsp.add("error", e.error);
        }
        rsp.addProperty("totalCapacity", diskCapacity);
        rsp.addProperty("availableCapacity", diskCapacity - disk(disk).values().stream().mapToLong(b -> b.actualSize).sum());
        System.err.printf("agent %s %s %s -> %s%n", disk, path, command, rsp);
        return rsp.toString();
    }

    private void answer(String disk, String verb, JsonObject cmd, JsonObject rsp) {
        Map<String, Bits> files = disk(disk);
        String p = str(cmd, "path");
        switch (verb) {
            case "init" -> files.putIfAbsent(p, new Bits());
            case "check" -> get(files, p);
            case "capacity" -> { }
            case "create" -> {
                Bits b = new Bits();
                b.backingFile = str(cmd, "backingFile");
                b.size = cmd.has("size") ? cmd.get("size").getAsLong() : get(files, b.backingFile).size;
                if (b.backingFile != null) {
                    get(files, b.backingFile);
                }
                files.put(p, b);
                describe(rsp, b);
            }
            case "delete" -> {
                boolean dir = cmd.has("dir") && cmd.get("dir").getAsBoolean();
                int count = 0;
                for (String k : files.keySet().toArray(new String[0])) {
                    if (k.equals(p) || dir && k.startsWith(p + "/")) {
                        if (files.get(k).inUse) {
                            throw new Refusal("OPERATION_FAILURE_GC_ELIGIBLE", k + " is in use", "VOLUME_IN_USE");
                        }
                        files.remove(k);
                        count++;
                    }
                }
                rsp.addProperty("count", count);
            }
            case "info" -> describe(rsp, get(files, p));
            case "estimate" -> {
                rsp.addProperty("size", get(files, p).size);
                rsp.addProperty("actualSize", chainSize(files, p));
            }
            case "sizes" -> {
                JsonObject sizes = new JsonObject();
                for (Map.Entry<String, JsonElement> e : cmd.getAsJsonObject("paths").entrySet()) {
                    sizes.addProperty(e.getKey(), get(files, e.getValue().getAsString()).actualSize);
                }
                rsp.add("actualSizes", sizes);
            }
            case "chain", "base" -> {
                JsonArray chain = new JsonArray();
                String base = p;
                for (Bits b = get(files, p); b.backingFile != null; b = get(files, b.backingFile)) {
                    chain.add(base = b.backingFile);
                }
                rsp.add("backingChain", chain);
                rsp.addProperty("path", base);
            }
            case "move" -> {
                String dst = str(cmd, "dst");
                describe(rsp, get(files, p));
                files.put(dst, files.get(p));
                files.remove(p);
                files.values().stream().filter(b -> p.equals(b.backingFile)).forEach(b -> b.backingFile = dst);
            }
            case "copy" -> {
                Map<String, Bits> from = cmd.has("srcDisk") ? disk(str(cmd, "srcDisk")) : files;
                String toDisk = cmd.has("dstDisk") ? str(cmd, "dstDisk") : disk;
                Bits src = get(from, p);
                Bits b = new Bits();
                b.size = src.size;
                b.encrypted = src.encrypted;
                b.text = src.text;
                b.actualSize = src.actualSize;
                b.backingFile = src.backingFile;
                if (cmd.has("flatten")) {
                    b.actualSize = chainSize(from, p);
                    b.backingFile = null;
                }
                disk(toDisk).put(str(cmd, "dst"), b);
                if (cmd.has("jobUuid")) {
                    downloads.put(toDisk + " " + str(cmd, "jobUuid"), new String[]{toDisk, str(cmd, "dst"), String.valueOf(b.actualSize)});
                }
                describe(rsp, b);
            }
            case "encrypt" -> get(files, p).encrypted = cmd.get("encrypted").getAsBoolean();
            case "flatten" -> {
                Bits b = get(files, p);
                b.actualSize = chainSize(files, p);
                b.backingFile = null;
                describe(rsp, b);
            }
            case "rebase" -> {
                get(files, str(cmd, "backingFile"));
                get(files, p).backingFile = str(cmd, "backingFile");
            }
            case "commit" -> {
                Bits top = get(files, p);
                if (top.backingFile == null) {
                    throw new Refusal("OPERATION_FAILURE", p + " has no backing file", null);
                }
                Bits base = get(files, top.backingFile);
                base.actualSize += top.actualSize;
                files.remove(p);
                rsp.addProperty("path", top.backingFile);
                describe(rsp, base);
            }
            case "pull" -> {
                Bits top = get(files, p);
                String from = cmd.has("from") ? str(cmd, "from") : top.backingFile;
                long sum = 0;
                for (String b = top.backingFile; ; b = files.get(b).backingFile) {
                    if (b == null) {
                        throw new Refusal("OPERATION_FAILURE", from + " is not in the chain of " + p, null);
                    }
                    sum += get(files, b).actualSize;
                    if (b.equals(from)) {
                        top.actualSize += sum;
                        top.backingFile = files.get(b).backingFile;
                        break;
                    }
                }
                rsp.addProperty("path", p);
                describe(rsp, top);
            }
            case "shrink" -> {
                Bits b = get(files, p);
                rsp.addProperty("oldActualSize", b.actualSize);
                b.actualSize = Math.min(b.actualSize, b.size);
                describe(rsp, b);
            }
            case "write" -> {
                Bits b = new Bits();
                b.text = str(cmd, "text");
                b.size = b.actualSize = b.text.length();
                files.put(p, b);
            }
            case "users" -> rsp.addProperty("count", files.values().stream().filter(b -> p.equals(b.backingFile)).count());
            case "read" -> rsp.addProperty("text", get(files, p).text);
            case "list" -> {
                JsonObject found = new JsonObject();
                files.forEach((k, b) -> {
                    if (k.startsWith(p + "/") && b.text != null) {
                        found.addProperty(k, b.text);
                    }
                });
                rsp.add("files", found);
            }
            case "progress", "cancel" -> {
                String[] job = downloads.get(disk + " " + str(cmd, "jobUuid"));
                if (job == null) {
                    throw new Refusal("OPERATION_FAILURE", "no download job " + str(cmd, "jobUuid"), null);
                }
                rsp.addProperty("size", Long.parseLong(job[2]));
                Bits b = disk(job[0]).get(job[1]);
                rsp.addProperty("actualSize", b == null ? 0 : b.actualSize);
                if (verb.equals("cancel")) {
                    downloads.remove(disk + " " + str(cmd, "jobUuid"));
                    disk(job[0]).remove(job[1]);
                }
            }
            default -> throw new Refusal("OPERATION_FAILURE", "unknown command " + verb, null);
        }
    }

    private static String str(JsonObject cmd, String key) {
        return cmd.has(key) ? cmd.get(key).getAsString() : null;
    }

    private static Bits get(Map<String, Bits> files, String path) {
        Bits b = files.get(path);
        if (b == null) {
            throw new Refusal("OPERATION_FAILURE", path + " is not found", null);
        }
        return b;
    }

    private static long chainSize(Map<String, Bits> files, String path) {
        long sum = 0;
        for (String p = path; p != null; p = get(files, p).backingFile) {
            sum += get(files, p).actualSize;
        }
        return Math.min(sum, get(files, path).size);
    }

    private static void describe(JsonObject rsp, Bits b) {
        rsp.addProperty("size", b.size);
        rsp.addProperty("actualSize", b.actualSize);
        rsp.addProperty("backingFile", b.backingFile);
        rsp.addProperty("encrypted", b.encrypted);
    }
}

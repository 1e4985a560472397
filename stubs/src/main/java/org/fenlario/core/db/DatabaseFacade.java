// Stand-in for the management node's database: records in memory, one list per type; a record with
// a uuid replaces the one with the same uuid.
package org.fenlario.core.db;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class DatabaseFacade {
    private final Map<Class<?>, List<Object>> tables = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T> List<T> list(Class<T> type) {
        return new ArrayList<>((List<T>) table(type));
    }

    public <T> T find(Class<T> type, String uuid) {
        return list(type).stream().filter(vo -> uuid != null && uuid.equals(uuidOf(vo))).findFirst().orElse(null);
    }

    public void persist(Object vo) {
        List<Object> table = table(vo.getClass());
        String uuid = uuidOf(vo);
        table.removeIf(o -> o == vo || uuid != null && uuid.equals(uuidOf(o)));
        table.add(vo);
    }

    public void remove(Object vo) {
        table(vo.getClass()).remove(vo);
    }

    private List<Object> table(Class<?> type) {
        return tables.computeIfAbsent(type, t -> new ArrayList<>());
    }

    private static String uuidOf(Object vo) {
        try {
            return Objects.toString(vo.getClass().getField("uuid").get(vo), null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}

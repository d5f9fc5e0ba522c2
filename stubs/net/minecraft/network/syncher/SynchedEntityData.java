// Stand-in for Minecraft 1.20.1.
package net.minecraft.network.syncher;
import java.util.*;
import net.minecraft.world.entity.*;
/**
 * Keeps no dirty flags, so no change is queued for syncing.
 */
public class SynchedEntityData {
	private static final Map<Class<?>, Integer> LAST_ID = new HashMap<>();
	private final Entity entity;
	private final Map<Integer, Object> values = new HashMap<>();
	public SynchedEntityData(Entity entity) { this.entity = entity; }
	/**
	 * No upper limit on ids, where Minecraft throws past 254.
	 */
	public static <T> EntityDataAccessor<T> m_135353_(Class<? extends Entity> owner, EntityDataSerializer<T> serializer) {
		int id = 0;
		for (Class<?> c = owner; c != null; c = c.getSuperclass()) { if (LAST_ID.containsKey(c)) { id = LAST_ID.get(c) + 1; break; } }
		LAST_ID.put(owner, id);
		return serializer.m_135021_(id);
	}
	public <T> void m_135372_(EntityDataAccessor<T> key, T value) {
		if (values.containsKey(key.m_135015_())) throw new IllegalArgumentException("Duplicate id value for " + key.m_135015_() + "!");
		values.put(key.m_135015_(), value);
	}
	@SuppressWarnings("unchecked")
	public <T> T m_135370_(EntityDataAccessor<T> key) {
		if (!values.containsKey(key.m_135015_())) throw new IllegalArgumentException("Unknown data id " + key.m_135015_() + " on " + entity);
		return (T) values.get(key.m_135015_());
	}
	public <T> void m_135381_(EntityDataAccessor<T> key, T value) { if (!Objects.equals(m_135370_(key), value)) { values.put(key.m_135015_(), value); entity.m_7350_(key); } }
}

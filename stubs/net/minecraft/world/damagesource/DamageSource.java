// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.damagesource;
import java.util.*;
import net.minecraft.resources.*;
import net.minecraft.tags.*;
import net.minecraft.world.entity.*;
public class DamageSource {
	/**
	 * Tag membership comes from this fixed table by type path, not from loaded data.
	 */
	private static final Map<String, Set<String>> TAGS = Map.of("is_fall", Set.of("fall"),
			"is_explosion", Set.of("explosion", "player_explosion"), "is_projectile", Set.of("thrown"),
			"damages_helmet", Set.of("falling_anvil", "falling_block", "falling_stalactite"));
	private final ResourceKey<DamageType> type;
	private final Entity causing;
	/**
	 * The direct entity is dropped.
	 */
	public DamageSource(ResourceKey<DamageType> type, Entity direct, Entity causing) { this.type = type; this.causing = causing; }
	public Entity m_7639_() { return causing; }
	public boolean m_276093_(ResourceKey<DamageType> key) { return type.equals(key); }
	public boolean m_269533_(TagKey<DamageType> tag) {
		return tag.location().m_135827_().equals("minecraft")
				&& TAGS.getOrDefault(tag.location().m_135815_(), Set.of()).contains(type.m_135782_().m_135815_());
	}
	@Override public String toString() { return "DamageSource (" + type.m_135782_() + ")"; }
}

// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.entity.item;
import net.minecraft.nbt.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
public class ItemEntity extends Entity {
	private ItemStack item = ItemStack.f_41583_;
	public ItemEntity(EntityType<? extends ItemEntity> type, Level level) { super(type, level); }
	public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
		this(EntityType.f_20461_, level);
		m_6034_(x, y, z);
		m_20334_(0, 0.2, 0);
		item = stack;
	}
	public ItemStack m_32055_() { return item; }
	public void m_8119_() {
		super.m_8119_();
		if (!m_20068_() && !m_20096_()) m_20256_(m_20184_().m_82520_(0, -0.04, 0));
		m_6478_(MoverType.SELF, m_20184_());
		Vec3 v = m_20184_();
		// Ground friction is fixed at 0.6 instead of the block below's, and items never merge or
		// despawn.
		float f = m_20096_() ? 0.6F * 0.98F : 0.98F;
		m_20334_(v.f_82479_ * f, v.f_82480_ * 0.98, v.f_82481_ * f);
	}
	@Override protected void m_8097_() {}
	@Override protected void m_7380_(CompoundTag tag) {}
	@Override protected void m_7378_(CompoundTag tag) {}
}

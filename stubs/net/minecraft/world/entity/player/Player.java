// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.entity.player;
import java.util.*;
import java.nio.charset.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
public abstract class Player extends LivingEntity {
	public static final String PERSISTED_NBT_TAG = "PlayerPersisted";
	private final String name;
	private final Inventory inventory = new Inventory(this);
	private final Abilities abilities = new Abilities();
	private final AbstractContainerMenu inventoryMenu = new AbstractContainerMenu(null, 0) {
		@Override public boolean m_6875_(Player player) { return true; }
		@Override public ItemStack m_7648_(Player player, int index) { return ItemStack.f_41583_; }
	};
	public AbstractContainerMenu f_36096_ = inventoryMenu;
	public final List<Component> messages = new ArrayList<>();
	public final List<Boolean> overlays = new ArrayList<>();
	public int permissionLevel;
	protected Player(Level level, String name) {
		super(EntityType.f_20532_, level);
		this.name = name;
		m_20084_(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)));
	}
	public static AttributeSupplier.Builder m_36340_() { return LivingEntity.m_21183_().m_22268_(Attributes.f_22281_, 1.0).m_22268_(Attributes.f_22279_, 0.1); }
	@Override public Component m_5446_() { return Component.m_237113_(name); }
	public Inventory m_150109_() { return inventory; }
	public Abilities m_150110_() { return abilities; }
	public boolean m_7500_() { return abilities.f_35937_; }
	public boolean m_20310_(int level) { return permissionLevel >= level; }
	/**
	 * Records each message and its flag, where Minecraft's Player has an empty body.
	 */
	public void m_5661_(Component message, boolean actionBar) { messages.add(message); overlays.add(actionBar); }
	/**
	 * Fixed 1.62 for every pose, where Minecraft lowers it for crouching and swimming.
	 */
	@Override protected float m_6380_(Pose pose, EntityDimensions dims) { return 1.62F; }
	public ItemStack m_21120_(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? inventory.m_36056_() : inventory.m_8020_(Inventory.SLOT_OFFHAND); }
	public void m_21008_(InteractionHand hand, ItemStack stack) { inventory.m_6836_(hand == InteractionHand.MAIN_HAND ? inventory.f_35977_ : Inventory.SLOT_OFFHAND, stack); }
	public void m_8107_() { m_7910_((float) m_21133_(Attributes.f_22279_)); super.m_8107_(); }
	/**
	 * No random spread or pickup delay, unlike Minecraft; traceItem is ignored.
	 */
	public ItemEntity m_36176_(ItemStack stack, boolean traceItem) {
		if (stack.m_41619_()) return null;
		ItemEntity item = new ItemEntity(m_9236_(), m_20185_(), m_146892_().f_82480_ - 0.3, m_20189_(), stack);
		item.m_20256_(m_20154_().m_82490_(0.3));
		m_9236_().m_7967_(item);
		return item;
	}
	public InteractionResult m_36157_(Entity entity, InteractionHand hand) {
		ItemStack stack = m_21120_(hand);
		InteractionResult result = entity.m_6096_(this, hand);
		if (result.m_19077_()) return result;
		// The held stack is not restored afterwards in creative mode, as Minecraft does.
		if (!stack.m_41619_() && entity instanceof LivingEntity living) {
			result = stack.m_41720_().m_6880_(stack, this, living, hand);
			if (result.m_19077_() && stack.m_41619_()) m_21008_(hand, ItemStack.f_41583_);
			return result;
		}
		return InteractionResult.PASS;
	}
	public void m_6915_() { f_36096_.m_6877_(this); f_36096_ = inventoryMenu; }
}

// Host driver of the stand-in (not part of the mod): loads the mod and runs client and server ticks.
package standin;
import java.nio.file.*;
import java.util.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.player.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraftforge.client.event.*;
import net.minecraftforge.client.event.InputEvent.*;
import net.minecraftforge.client.gui.overlay.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.*;
import net.minecraftforge.event.entity.*;
import net.minecraftforge.event.entity.player.*;
import net.minecraftforge.eventbus.api.*;
import net.minecraftforge.fml.common.*;
import net.minecraftforge.fml.event.lifecycle.*;
import net.minecraftforge.fml.javafmlmod.*;
import net.minecraftforge.registries.*;
public final class Host {
	private static final List<IGuiOverlay> OVERLAYS = new ArrayList<>();
	private static final List<KeyMapping> KEYS = new ArrayList<>();
	private static final Map<EntityType<?>, EntityRendererProvider<?>> PROVIDERS = new HashMap<>();
	private static final Map<EntityType<?>, EntityRenderer<?>> RENDERERS = new HashMap<>();
	private static boolean booted;
	public static synchronized void boot() {
		if (booted) return;
		booted = true;
		IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
		try {
			Path root = Paths.get(Host.class.getResource("/META-INF/mods.toml").toURI()).getParent().getParent();
			List<Class<?>> classes = new ArrayList<>();
			for (Path p : Files.walk(root).toList()) {
				String n = root.relativize(p).toString();
				if (n.endsWith(".class") && !n.contains("-")) classes.add(Class.forName(n.substring(0, n.length() - 6).replace('/', '.'), false, Host.class.getClassLoader()));
			}
			Class<?> modClass = classes.stream().filter(c -> c.isAnnotationPresent(Mod.class)).findFirst().get();
			modClass.getDeclaredConstructor().newInstance();
			for (Class<?> c : classes) {
				Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
				if (sub != null && c.getPackageName().startsWith(modClass.getPackageName())) (sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
			}
		} catch (Exception e) { throw new IllegalStateException(e); }
		for (ForgeRegistry<?> registry : List.copyOf(ForgeRegistries.all())) modBus.post(new RegisterEvent(registry));
		for (Event e : List.of(new EntityAttributeCreationEvent(), new FMLCommonSetupEvent(), new FMLClientSetupEvent(), new EntityRenderersEvent.RegisterRenderers(PROVIDERS), new RegisterGuiOverlaysEvent(OVERLAYS), new RegisterKeyMappingsEvent(KEYS))) modBus.post(e);
		new ServerLevel().m_7465_();
	}
	public static ServerLevel newLevel() {
		boot();
		ServerLevel level = new ServerLevel();
		Minecraft mc = Minecraft.m_91087_();
		mc.f_91073_ = new ClientLevel(level); mc.f_91074_ = null; mc.f_91080_ = null; mc.f_91066_.f_92062_ = false;
		KeyMapping.m_90847_();
		return level;
	}
	public static LocalPlayer login(ServerLevel level, String name) {
		LocalPlayer player = new LocalPlayer(level, name);
		player.m_6034_(0.5, 64, 0.5);
		level.m_7967_(player);
		Minecraft mc = Minecraft.m_91087_();
		if (mc.f_91073_.server() != level) mc.f_91073_ = new ClientLevel(level);
		mc.f_91074_ = player;
		return login(player);
	}
	public static LocalPlayer login(LocalPlayer player) { MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player)); return player; }
	public static void tick(ServerLevel level) {
		Minecraft mc = Minecraft.m_91087_();
		Options o = mc.f_91066_;
		LocalPlayer player = mc.f_91074_;
		IEventBus bus = MinecraftForge.EVENT_BUS;
		bus.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
		if (player != null) { player.f_20902_ = (o.f_92085_.m_90857_() ? 1 : 0) - (o.f_92087_.m_90857_() ? 1 : 0); player.f_20900_ = (o.f_92086_.m_90857_() ? 1 : 0) - (o.f_92088_.m_90857_() ? 1 : 0); player.f_20899_ = o.f_92089_.m_90857_(); player.f_108618_.f_108573_ = o.f_92090_.m_90857_(); bus.post(new MovementInputUpdateEvent(player, player.f_108618_)); player.m_20260_(player.f_108618_.f_108573_); }
		bus.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
		boolean inWorld = mc.f_91080_ == null && player != null;
		while (o.f_92096_.m_90859_()) if (inWorld) bus.post(new InteractionKeyMappingTriggered(0, o.f_92096_, InteractionHand.MAIN_HAND));
		while (o.f_92095_.m_90859_()) if (inWorld && !bus.post(new InteractionKeyMappingTriggered(1, o.f_92095_, InteractionHand.MAIN_HAND))) mc.f_91072_.m_233721_(player, InteractionHand.MAIN_HAND);
		if (mc.f_91080_ != null) mc.f_91080_.m_86600_();
		if (mc.f_91080_ == null || !mc.f_91080_.m_7043_()) level.m_8793_(() -> true);
	}
	public static void press(KeyMapping key) { key.m_7249_(true); key.click(); }
	public static void release(KeyMapping key) { key.m_7249_(false); }
	public static GuiGraphics render(int mouseX, int mouseY) {
		Minecraft mc = Minecraft.m_91087_();
		GuiGraphics graphics = new GuiGraphics();
		for (IGuiOverlay overlay : OVERLAYS) overlay.render(new ForgeGui(mc), graphics, 0f, 320, 240);
		if (mc.f_91080_ != null) mc.f_91080_.m_88315_(graphics, mouseX, mouseY, 0f);
		return graphics;
	}
	@SuppressWarnings("unchecked")
	public static <T extends Entity> EntityRenderer<T> renderer(EntityType<? extends T> type) {
		return (EntityRenderer<T>) RENDERERS.computeIfAbsent(type, t -> PROVIDERS.get(t).m_174009_(new EntityRendererProvider.Context()));
	}
}

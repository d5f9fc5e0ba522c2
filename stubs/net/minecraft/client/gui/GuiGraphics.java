// Stand-in for Minecraft 1.20.1.
package net.minecraft.client.gui;
import com.mojang.blaze3d.vertex.*;
import java.util.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.util.*;
import net.minecraft.world.item.*;
import net.minecraftforge.registries.*;
/**
 * Records draw calls as text in lines(), with positions mapped through the pose, instead of
 * rendering as Minecraft's GuiGraphics does.
 */
public class GuiGraphics {
	private final PoseStack pose = new PoseStack();
	private final List<String> lines = new ArrayList<>();
	public List<String> lines() { return lines; }
	public PoseStack m_280168_() { return pose; }
	private String at(float x, float y) { return num(pose.x(x)) + " " + num(pose.y(y)); }
	private static String num(float f) { return f == Math.rint(f) ? String.valueOf((int) f) : String.valueOf(f); }
	public void m_280509_(int x1, int y1, int x2, int y2, int colour) { lines.add("fill " + at(x1, y1) + " " + at(x2, y2) + String.format(" #%08x", colour)); }
	private int text(Font font, String text, int x, int y, int colour, boolean shadow) {
		lines.add("text " + text + " " + at(x, y) + String.format(" #%08x", colour));
		return x + font.m_92895_(text);
	}
	public int m_280614_(Font font, Component text, int x, int y, int colour, boolean shadow) { return text(font, text.getString(), x, y, colour, shadow); }
	public int m_280056_(Font font, String text, int x, int y, int colour, boolean shadow) { return text(font, text, x, y, colour, shadow); }
	public int m_280649_(Font font, FormattedCharSequence text, int x, int y, int colour, boolean shadow) { return text(font, Font.plain(text), x, y, colour, shadow); }
	public void m_280653_(Font font, Component text, int x, int y, int colour) { text(font, text.getString(), x - font.m_92895_(text.getString()) / 2, y, colour, true); }
	public void m_280218_(ResourceLocation texture, int x, int y, int u, int v, int width, int height) { lines.add("blit " + texture + " " + at(x, y) + " " + u + " " + v + " " + width + " " + height); }
	/**
	 * Texture size is ignored here and u, v are truncated to whole numbers.
	 */
	public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int texWidth, int texHeight) { m_280218_(texture, x, y, (int) u, (int) v, width, height); }
	public void m_280480_(ItemStack stack, int x, int y) { if (!stack.m_41619_()) lines.add("item " + ForgeRegistries.ITEMS.getKey(stack.m_41720_()) + " " + at(x, y)); }
	/**
	 * Only the stack count is drawn here; Minecraft also draws durability bars and cooldowns.
	 */
	public void m_280370_(Font font, ItemStack stack, int x, int y) { if (stack.m_41613_() > 1) text(font, "" + stack.m_41613_(), x, y + 9, -1, true); }
	private void tooltip(List<String> text, int x, int y) { lines.add("tooltip " + String.join(" | ", text) + " " + at(x, y)); }
	public void m_280153_(Font font, ItemStack stack, int x, int y) { tooltip(List.of(stack.m_41786_().getString()), x, y); }
	public void m_280666_(Font font, List<Component> text, int x, int y) { tooltip(text.stream().map(Component::getString).toList(), x, y); }
	public void m_280245_(Font font, List<? extends FormattedCharSequence> text, int x, int y) { tooltip(text.stream().map(Font::plain).toList(), x, y); }
}

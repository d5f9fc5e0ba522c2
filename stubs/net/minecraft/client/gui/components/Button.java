// Stand-in for Minecraft 1.20.1.
package net.minecraft.client.gui.components;
import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.network.chat.*;
public class Button extends AbstractWidget {
	public interface OnPress { void m_93750_(Button button); }
	protected final OnPress f_93717_;
	protected Button(int x, int y, int width, int height, Component message, OnPress onPress) {
		super(x, y, width, height, message);
		this.f_93717_ = onPress;
	}
	public static Builder m_253074_(Component message, OnPress onPress) { return new Builder(message, onPress); }
	public void m_5691_() { f_93717_.m_93750_(this); }
	@Override public void m_5716_(double mouseX, double mouseY) { m_5691_(); }
	/**
	 * Drawn here as a flat fill with a centred label instead of Minecraft's textured button.
	 */
	@Override protected void m_87963_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
		int x = m_252754_(), y = m_252907_();
		g.m_280509_(x, y, x + f_93618_, y + f_93619_, f_93623_ ? 0xFF6F6F6F : 0xFF2F2F2F);
		g.m_280653_(Minecraft.m_91087_().f_91062_, m_6035_(), x + f_93618_ / 2, y + (f_93619_ - 8) / 2, f_93623_ ? 0xFFFFFF : 0xA0A0A0);
	}
	public static class Builder {
		private final Component message;
		private final OnPress onPress;
		private int x, y, width = 150, height = 20;
		public Builder(Component message, OnPress onPress) { this.message = message; this.onPress = onPress; }
		public Builder m_252987_(int x, int y, int width, int height) { this.x = x; this.y = y; this.width = width; this.height = height; return this; }
		public Button m_253136_() { return new Button(x, y, width, height, message, onPress); }
	}
}

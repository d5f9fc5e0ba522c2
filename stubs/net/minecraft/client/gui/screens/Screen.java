// Stand-in for Minecraft 1.20.1.
package net.minecraft.client.gui.screens;
import java.util.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.*;
import net.minecraft.network.chat.*;
public abstract class Screen implements Renderable {
	protected final Component f_96539_;
	public final List<Renderable> f_169369_ = new ArrayList<>();
	protected Minecraft f_96541_;
	protected Font f_96547_;
	public int f_96543_, f_96544_;
	protected Screen(Component title) { this.f_96539_ = title; }
	public void m_6575_(Minecraft minecraft, int width, int height) {
		f_96541_ = minecraft;
		f_96547_ = minecraft.f_91062_;
		f_96543_ = width;
		f_96544_ = height;
		f_169369_.clear();
		m_7856_();
	}
	protected void m_7856_() {}
	protected <T extends AbstractWidget> T m_142416_(T widget) { f_169369_.add(widget); return widget; }
	@Override public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) { for (Renderable r : List.copyOf(f_169369_)) r.m_88315_(graphics, mouseX, mouseY, partialTick); }
	/**
	 * A flat fill here; Minecraft draws a gradient in a level or a dirt background otherwise.
	 */
	public void m_280273_(GuiGraphics graphics) { graphics.m_280509_(0, 0, f_96543_, f_96544_, 0xC0101010); }
	/**
	 * Escape always closes here; Minecraft first checks shouldCloseOnEsc and also handles Tab
	 * navigation.
	 */
	public boolean m_7933_(int keyCode, int scanCode, int modifiers) { if (keyCode != 256) return false; m_7379_(); return true; }
	public boolean m_6375_(double mouseX, double mouseY, int button) {
		for (Renderable r : List.copyOf(f_169369_)) if (r instanceof AbstractWidget w && w.m_6375_(mouseX, mouseY, button)) return true;
		return false;
	}
	public boolean m_6050_(double mouseX, double mouseY, double delta) { return false; }
	public boolean m_7979_(double mouseX, double mouseY, int button, double dragX, double dragY) { return false; }
	public boolean m_6348_(double mouseX, double mouseY, int button) { return false; }
	public boolean m_7043_() { return true; }
	public void m_86600_() {}
	public void m_7379_() { f_96541_.m_91152_(null); }
}

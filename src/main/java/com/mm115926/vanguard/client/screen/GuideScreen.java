/*
 * Shows the guide book as one fixed, centred panel that pages through a single list. The manual
 * pages from GuideContent come first, then the recipe pages from GuideRecipes, with
 * recipeSectionStart marking the boundary. Setup fills the list once and rebuilds the three
 * buttons. Every page change goes through turn or jumpToSection, and both end in updateButtons, so
 * the buttons always match the current index. Rendering draws the title, wrapped text and
 * illustration; any slot under the mouse hands back a tooltip action, which runs after everything
 * else is painted.
 */
package com.mm115926.vanguard.client.screen;

import com.mm115926.vanguard.client.guide.GuideContent;
import com.mm115926.vanguard.client.guide.GuidePage;
import com.mm115926.vanguard.client.guide.GuideRecipes;
import com.mm115926.vanguard.multiblock.BayPattern;
import com.mm115926.vanguard.registry.ModBlocks;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

/**
 * In-game reader for the guide book: the manual pages followed by one page
 * per recipe. Client-only.
 */
public class GuideScreen extends Screen {

    private static final ResourceLocation BACKGROUND =
            new ResourceLocation("mechavanguard", "textures/gui/guide.png");

    // fixed panel size; centered, never rescaled
    private static final int WIDTH = 200;
    private static final int HEIGHT = 192;
    private static final int TEXT_WIDTH = 176;
    private static final int SLOT = 18;

    private static final int INK_TITLE = 0x2B1D12;
    private static final int INK_BODY = 0x4A3520;
    private static final int INK_FAINT = 0x6B5540;

    private final List<GuidePage> pages = new ArrayList<>();
    /** Index of the first recipe page; everything before it is the manual. */
    private int recipeSectionStart;
    /**
     * Current page, as an index into pages.
     */
    private int index;
    /**
     * Panel top-left corner, recomputed on each setup from the screen size.
     */
    private int left;
    private int top;
    private Button previous;
    private Button next;
    private Button section;

    public GuideScreen() {
        super(Component.m_237115_("item.mechavanguard.guide_book"));
    }

    /** Opens the guide. */
    public static void open() {
        Minecraft.m_91087_().m_91152_(new GuideScreen());
    }

    @Override
    protected void m_7856_() {
        // Setup can run more than once on the same screen, so the list is filled only while empty;
        // otherwise each run would append every page again.
        if (pages.isEmpty()) {
            pages.addAll(GuideContent.pages());
            // Recipes come from the live recipe manager, so they are read
            // when the screen first opens.
            recipeSectionStart = pages.size();
            pages.addAll(GuideRecipes.pages());
        }
        // Centred: on a 400 by 300 screen the corner lands at 100, 54.
        left = (f_96543_ - WIDTH) / 2;
        top = (f_96544_ - HEIGHT) / 2;

        int row = top + HEIGHT - 26;
        previous = m_142416_(Button.m_253074_(Component.m_237113_("<"), b -> turn(-1))
                .m_252987_(left + 10, row, 18, 20).m_253136_());
        next = m_142416_(Button.m_253074_(Component.m_237113_(">"), b -> turn(1))
                .m_252987_(left + WIDTH - 28, row, 18, 20).m_253136_());
        // One button switches between the manual and the recipes.
        section = m_142416_(Button.m_253074_(
                        Component.m_237115_("gui.mechavanguard.recipes"), b -> jumpToSection())
                .m_252987_(left + WIDTH / 2 - 38, row, 76, 20).m_253136_());
        // Called last because it reads all three buttons, which were only just recreated.
        updateButtons();
    }

    private void turn(int direction) {
        // Clamped both ways: with 10 pages, 9 + 1 stays 9 and 0 - 1 stays 0.
        index = Math.max(0, Math.min(pages.size() - 1, index + direction));
        updateButtons();
    }

    /** From the manual this goes to the recipes, and from a recipe back to the
     *  very first page. */
    private void jumpToSection() {
        index = (index < recipeSectionStart) ? recipeSectionStart : 0;
        updateButtons();
    }

    private void updateButtons() {
        previous.f_93623_ = index > 0;
        next.f_93623_ = index < pages.size() - 1;
        // The label names the section the button leads to, chosen by which side of
        // recipeSectionStart the index lies on.
        section.m_93666_(Component.m_237115_(index < recipeSectionStart
                ? "gui.mechavanguard.recipes" : "gui.mechavanguard.manual"));
        // Enabled only when at least one recipe page exists.
        section.f_93623_ = recipeSectionStart < pages.size();
    }

    @Override
    public boolean m_7933_(int key, int scan, int modifiers) {
        // The arrow keys are consumed here and never reach the inherited key handling.
        if (key == 263) { turn(-1); return true; } // left arrow
        if (key == 262) { turn(1); return true; }  // right arrow
        return super.m_7933_(key, scan, modifiers);
    }

    @Override
    public void m_88315_(GuiGraphics gfx, int mouseX, int mouseY, float partialTick) {
        m_280273_(gfx);
        gfx.m_280218_(BACKGROUND, left, top, 0, 0, WIDTH, HEIGHT);
        GuidePage page = pages.get(index);

        int x = left + 12;
        int y = top + 12;
        gfx.m_280614_(f_96547_, page.title(), x, y, INK_TITLE, false);
        y += 14;

        // The body is wrapped to 176 px at 10 px per line, so a longer text pushes the
        // illustration further down the panel.
        List<FormattedCharSequence> lines = f_96547_.m_92923_(page.text(), TEXT_WIDTH);
        for (FormattedCharSequence line : lines) {
            gfx.m_280649_(f_96547_, line, x, y, INK_BODY, false);
            y += 10;
        }

        // The tooltips are collected and painted last, over every slot, or a
        // later slot's box would cover an earlier tooltip that hangs over it.
        y += 6;
        Runnable tooltip = renderIllustration(gfx, page, x, y, mouseX, mouseY);
        // The counter is one-based, for example "3 / 12", and is centred by subtracting half its
        // drawn width.
        String counter = (index + 1) + " / " + pages.size();
        gfx.m_280056_(f_96547_, counter, left + WIDTH / 2 - f_96547_.m_92895_(counter) / 2,
                top + HEIGHT - 38, INK_FAINT, false);

        // The inherited rendering draws the buttons, and the tooltip runs after it so it covers
        // them too.
        super.m_88315_(gfx, mouseX, mouseY, partialTick);
        if (tooltip != null) tooltip.run();
    }

    /** Draws the page's item diagram and hands back the tooltip to paint later,
     *  once every slot is down. */
    private Runnable renderIllustration(GuiGraphics gfx, GuidePage page, int x, int y,
                                        int mouseX, int mouseY) {
        if (page.illustration() instanceof GuidePage.Crafting crafting) {
            // Each slot returns an action only when the mouse is inside it, and the last non-null
            // one is kept. The slot boxes do not overlap, so at most one can match.
            Runnable pending = null;
            for (int row = 0; row < 3; row++) {
                for (int col = 0; col < 3; col++) {
                    var pass = slot(gfx, crafting.grid().get(row * 3 + col),
                            x + col * SLOT, y + row * SLOT, mouseX, mouseY);
                    if (pass != null) pending = pass;
                }
            }
            // The result sits 22 px right of the 54 px grid, level with its middle row, with the
            // arrow 8 px past the grid.
            int resultX = x + SLOT * 3 + 22;
            int resultY = y + SLOT;
            gfx.m_280056_(f_96547_, ">", x + SLOT * 3 + 8, resultY + 4, INK_BODY, false);
            var pass = slot(gfx, crafting.result(), resultX, resultY, mouseX, mouseY);
            if (pass != null) pending = pass;
            return pending;
        } else if (page.illustration() instanceof GuidePage.Cooking cooking) {
            Runnable pending = null;
            var input = slot(gfx, cooking.input(), x, y, mouseX, mouseY);
            if (input != null) pending = input;

            int resultX = x + SLOT * 3 + 6;
            // A fixed item is drawn as the heat slot 26 px right of the input. The arrow is at 48
            // and the result at 60.
            var heat = slot(gfx, new ItemStack(Items.f_41962_),
                    x + SLOT + 8, y, mouseX, mouseY);
            if (heat != null) pending = heat;

            gfx.m_280056_(f_96547_, ">", x + SLOT * 2 + 12, y + 4, INK_BODY, false);
            var output = slot(gfx, cooking.result(), resultX, y, mouseX, mouseY);
            if (output != null) pending = output;
            return pending;
        } else if (page.illustration() instanceof GuidePage.Items row) {
            Runnable pending = null;
            int slotX = x;
            for (var stack : row.stacks()) {
                var pass = slot(gfx, stack, slotX, y, mouseX, mouseY);
                if (pass != null) pending = pass;
                // Items are spaced 20 px apart, leaving 4 px between the 16 px boxes.
                slotX += SLOT + 2;
            }
            return pending;
        } else if (page.illustration() instanceof GuidePage.BayDiagram) {
            return bayDiagram(gfx, x, y, mouseX, mouseY);
        } else {
            return null;
        }
    }

    /** The bay's floor with its core in the centre, and the two pillars beside it. */
    private Runnable bayDiagram(GuiGraphics gfx, int x, int y, int mouseX, int mouseY) {
        int cell = 12;
        var frame = new ItemStack(ModBlocks.BAY_FRAME.get());
        var casing = new ItemStack(ModBlocks.BAY_CASING.get());
        var core = new ItemStack(ModBlocks.BAY_CORE.get());
        Runnable pending = null;

        gfx.m_280614_(f_96547_, Component.m_237115_("gui.mechavanguard.floor"), x, y - 10, INK_FAINT, false);
        // The floor is a square 2 × radius + 1 cells wide with the core at its middle, so radius 2
        // gives 5 by 5 cells, 60 px across.
        int side = BayPattern.FLOOR_RADIUS * 2 + 1;
        for (int row = 0; row < side; row++) {
            for (int col = 0; col < side; col++) {
                boolean centre = row == BayPattern.FLOOR_RADIUS
                        && col == BayPattern.FLOOR_RADIUS;
                var pass = diagramCell(gfx, centre ? core : frame,
                        x + col * cell, y + row * cell, mouseX, mouseY);
                if (pass != null) pending = pass;
            }
        }

        int px = x + side * cell + 16;
        gfx.m_280614_(f_96547_, Component.m_237115_("gui.mechavanguard.pillars"), px, y - 10, INK_FAINT, false);
        for (int rise = 0; rise < BayPattern.PILLAR_HEIGHT; rise++) {
            var left = diagramCell(gfx, casing, px, y + rise * cell, mouseX, mouseY);
            // Two pillars, 24 px apart, start 16 px right of the floor, with one 12 px cell for
            // each block of PILLAR_HEIGHT.
            var right = diagramCell(gfx, casing, px + cell * 2, y + rise * cell, mouseX, mouseY);
            if (right != null) pending = right; else if (left != null) pending = left;
        }
        return pending;
    }

    private Runnable diagramCell(GuiGraphics gfx, ItemStack stack, int x, int y, int mouseX, int mouseY) {
        gfx.m_280509_(x, y, x + 12, y + 12, 0x30000000);
        // The item is drawn at scale 0.75 (16 px down to 12) after moving the origin to the cell.
        // The pose is saved before and restored after, so the scale and shift do not carry into
        // later drawing.
        gfx.m_280168_().m_85836_();
        gfx.m_280168_().m_252880_(x, y, 0.0f);
        gfx.m_280168_().m_85841_(0.75f, 0.75f, 1.0f);
        gfx.m_280480_(stack, 0, 0);
        gfx.m_280168_().m_85849_();
        // The hover test uses the 12 px cell and is half-open on the right and bottom.
        if (mouseX >= x && mouseX < x + 12 && mouseY >= y && mouseY < y + 12) {
            return () -> gfx.m_280153_(f_96547_, stack, mouseX, mouseY);
        }
        return null;
    }

    private Runnable slot(GuiGraphics gfx, ItemStack stack, int x, int y,
                          int mouseX, int mouseY) {
        return slot(gfx, stack, x, y, mouseX, mouseY, SLOT - 2);
    }

    private Runnable slot(GuiGraphics gfx, ItemStack stack, int x, int y,
                          int mouseX, int mouseY, int pitch) {
        // The 16 px box is drawn even for a null or empty stack, so empty grid positions still
        // show. Only a real stack gets an icon, count text and a tooltip.
        gfx.m_280509_(x, y, x + SLOT - 2, y + SLOT - 2, 0x30000000);
        if (stack != null && !stack.m_41619_()) {
            gfx.m_280480_(stack, x, y);
            gfx.m_280370_(f_96547_, stack, x, y);
            if (mouseX >= x && mouseX < x + SLOT - 2 && mouseY >= y && mouseY < y + SLOT - 2) {
                // The action captures this frame's graphics object and mouse position and is run
                // later in the same render call.
                return () -> gfx.m_280153_(f_96547_, stack, mouseX, mouseY);
            }
        }
        return null;
    }

    @Override
    public boolean m_7043_() {
        return false; // the guide does not pause the game
    }
}

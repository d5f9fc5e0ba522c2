/*
 * Tests what loading the mod sets up: item registry names, entity renderers, packet handling and
 * key mappings. It also checks that the guide book is given only on first login, how the guide
 * screen turns pages, and the creative tab and recipe set. mine filters the level's recipes down
 * to the mechavanguard namespace, and the page count and file count are both checked against it.
 * page scans the render output for the page counter.
 */
package com.mm115926.vanguard;

import static org.junit.jupiter.api.Assertions.*;

import com.mm115926.vanguard.client.*;
import com.mm115926.vanguard.client.screen.GuideScreen;
import com.mm115926.vanguard.entity.MechaVariant;
import com.mm115926.vanguard.network.*;
import com.mm115926.vanguard.registry.*;
import java.nio.file.*;
import java.util.List;
import java.util.regex.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;
import standin.Host;

class LoadAndGuideTest {
    final TestWorld w = new TestWorld();
    final Minecraft mc = Minecraft.m_91087_();

    /**
     * Counts the inventory slots that hold a guide book, not the number of books in them.
     */
    static int books(Player p) {
        int n = 0;
        for (int i = 0; i < p.m_150109_().m_6643_(); i++) if (p.m_150109_().m_8020_(i).m_150930_(ModItems.GUIDE_BOOK.get())) n++;
        return n;
    }

    @Test
    void loadRegistersContentChannelAndClient() {
        ModItems.ITEMS.getEntries().forEach(i -> assertEquals("mechavanguard", ForgeRegistries.ITEMS.getKey(i.get()).m_135827_()));
        assertInstanceOf(MechaRenderer.class, Host.renderer(ModEntities.MECHA.get()));
        // The missile renderer only has to be found without throwing.
        Host.renderer(ModEntities.MISSILE.get());
        assertEquals(140, w.mecha(MechaVariant.VANGUARD, 0).m_21233_());
        // Sends every action once, so that each kind is handled at least once.
        for (var a : PilotActionPacket.Action.values()) ModNetwork.CHANNEL.sendToServer(new PilotActionPacket(a));
        Host.press(ClientSetup.DISMOUNT);
        // After a new level, the DISMOUNT mapping reports false although it was pressed.
        Host.newLevel();
        assertFalse(ClientSetup.DISMOUNT.m_90859_());
    }

    @Test
    void firstLoginGivesTheBookOnce() {
        assertEquals(1, books(w.player));
        Host.login(w.player);
        assertEquals(1, books(w.player));
        // The player takes 100 damage; a fresh player that carries over only the persisted tag
        // still gets no book, so the marker lives in that tag.
        w.player.m_6469_(w.player.m_269291_().m_269264_(), 100);
        LocalPlayer again = new LocalPlayer(w.level, "pilot");
        again.getPersistentData().m_128365_(Player.PERSISTED_NBT_TAG, w.player.getPersistentData().m_128469_(Player.PERSISTED_NBT_TAG));
        w.level.m_7967_(again);
        Host.login(again);
        assertEquals(0, books(again));
    }

    List<Recipe<?>> mine() {
        return w.level.m_7465_().m_44051_().stream().filter(r -> r.m_6423_().m_135827_().equals("mechavanguard")).toList();
    }

    String page() {
        // One matcher is reused by reset for each line; group 1 captures the "current / total"
        // text.
        Matcher m = Pattern.compile("^text (\\d+ / \\d+) ").matcher("");
        for (String l : Host.render(0, 0).lines()) if (m.reset(l).find()) return m.group(1);
        return fail("no page counter");
    }

    @Test
    void guideTurnsPagesAndJumpsSections() {
        // Slot 0 is selected, which holds the guide book, so the key press opens the GuideScreen.
        w.player.m_150109_().f_35977_ = 0;
        Host.press(mc.f_91066_.f_92095_);
        w.tick(1);
        GuideScreen g = assertInstanceOf(GuideScreen.class, mc.f_91080_);
        // 8 fixed pages plus one page per mod recipe.
        int total = 8 + mine().size();
        assertEquals("1 / " + total, page());
        // The click at 240 200 and the key press each move forward one page, from 1 to 3; the
        // other key and the click at 75 200 go back to 1.
        g.m_6375_(240, 200, 0);
        g.m_7933_(262, 0, 0);
        assertEquals("3 / " + total, page());
        g.m_7933_(263, 0, 0);
        g.m_6375_(75, 200, 0);
        assertEquals("1 / " + total, page());
        // The click at 160 200 jumps to page 9, the first page after the 8 fixed ones, and a
        // second click returns to page 1.
        g.m_6375_(160, 200, 0);
        assertEquals("9 / " + total, page());
        g.m_6375_(160, 200, 0);
        assertEquals("1 / " + total, page());
    }

    @Test
    void creativeTabAndRecipes() throws Exception {
        // The tab lists every registered item in registration order.
        assertEquals(ModItems.ITEMS.getEntries().stream().map(i -> i.get()).toList(),
                ModCreativeTabs.MAIN.get().m_261235_().stream().map(ItemStack::m_41720_).toList());
        var mine = mine();
        // There is one recipe file for each loaded mod recipe; the try block closes the directory
        // stream.
        try (var files = Files.list(Path.of("src/main/resources/data/mechavanguard/recipes"))) {
            assertEquals(files.count(), mine.size());
        }
        for (Recipe<?> r : mine) assertEquals("mechavanguard", ForgeRegistries.ITEMS.getKey(r.m_8043_(w.level.m_9598_()).m_41720_()).m_135827_());
    }
}

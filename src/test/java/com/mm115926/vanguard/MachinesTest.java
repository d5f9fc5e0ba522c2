/*
 * Tests the machine blocks: the assembly bay multiblock, the upgrade bench, the alloy furnace, the
 * coal generator, the solar panel, the battery bank, the charging pad and the creative source.
 * Most tests open a block's screen with w.use and then read and write slots through the player's
 * open container, so put and slot depend on that order. draw joins the render output for substring
 * checks. buildBay places the 5x5 frame floor, two casing pillars and the core, and
 * BayPattern.matches is tested against changes to that layout.
 */
package com.mm115926.vanguard;

import static com.mm115926.vanguard.registry.ModBlocks.*;
import static org.junit.jupiter.api.Assertions.*;

import com.mm115926.vanguard.block.UpgradeBenchBlockEntity;
import com.mm115926.vanguard.entity.*;
import com.mm115926.vanguard.item.PartItem;
import com.mm115926.vanguard.multiblock.BayPattern;
import com.mm115926.vanguard.registry.ModItems;
import java.util.List;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.energy.IEnergyStorage;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;
import standin.Host;

class MachinesTest {
    final TestWorld w = new TestWorld();
    /**
     * pos is where the single machines stand; core is the centre of the bay floor.
     */
    final BlockPos pos = new BlockPos(2, 64, 0), core = new BlockPos(0, 64, 4);

    static ItemStack tiered(RegistryObject<Item> item, int tier) {
        ItemStack stack = new ItemStack(item.get());
        PartItem.setTier(stack, tier);
        return stack;
    }

    /**
     * Indices are menu slots of the container the player has open, so a screen must have been
     * opened first.
     */
    void put(int slot, ItemStack stack) {
        w.player.f_36096_.m_38853_(slot).m_5852_(stack);
    }

    ItemStack slot(int i) {
        return w.player.f_36096_.m_38853_(i).m_7993_();
    }

    static String draw(int x, int y) {
        return String.join("\n", Host.render(x, y).lines());
    }

    void buildBay() {
        for (int dx = -2; dx <= 2; dx++)
            for (int dz = -2; dz <= 2; dz++) w.place(core.m_7918_(dx, 0, dz), BAY_FRAME.get());
        for (int y = 1; y <= 3; y++)
            for (int dx = -1; dx <= 1; dx += 2) w.place(core.m_7918_(dx, y, -2), BAY_CASING.get());
        w.place(core, BAY_CORE.get());
    }

    // Chassis, then legs, arms and cockpit at tiers 2, 1 and 3.
    @SafeVarargs
    private Screen bay(RegistryObject<Item>... parts) {
        buildBay();
        Screen screen = w.use(core, BAY_CORE.get());
        for (int i = 0; i < 4; i++) put(i, tiered(parts[i], 3 - i % 3));
        // Two ticks let the bay see the inserted parts before the tests draw or click.
        w.tick(2);
        return screen;
    }

    List<MechaEntity> mechas() {
        // A box around the bay, where an assembled mecha appears.
        return w.level.m_45976_(MechaEntity.class, new AABB(-4, 60, 0, 4, 70, 8));
    }

    @Test
    void bayAssemblesAtTheLowestTierAndEmpties() {
        Screen screen = bay(ModItems.CHASSIS_LONGBOW, ModItems.MECHA_LEGS, ModItems.MECHA_ARMS, ModItems.MECHA_COCKPIT);
        // The assemble button fills 158..234 by 70..90, and the click at 160 75 lands inside it;
        // its fill color here differs from the refused case below.
        assertTrue(draw(0, 0).contains("fill 158 70 234 90 #ff6f6f6f"));
        screen.m_6375_(160, 75, 0);
        assertEquals(MechaVariant.LONGBOW, mechas().get(0).getVariant());
        // The parts have tiers 3, 2, 1 and 3, and the mecha takes the lowest, 1; all four slots
        // are emptied.
        assertEquals(1, mechas().get(0).getTier());
        for (int i = 0; i < 4; i++) assertTrue(slot(i).m_41619_());
    }

    @Test
    void bayRefusesWrongClassAndBrokenStructure() {
        // A COLOSSUS chassis with MECHA_LEGS is refused.
        Screen screen = bay(ModItems.CHASSIS_COLOSSUS, ModItems.MECHA_LEGS, ModItems.TITAN_ARMS, ModItems.TITAN_COCKPIT);
        assertTrue(draw(0, 0).contains("fill 158 70 234 90 #ff2f2f2f"));
        screen.m_6375_(160, 75, 0);
        put(1, tiered(ModItems.TITAN_LEGS, 0));
        // Removing the top of the +1 pillar makes the bay report an incomplete structure even
        // after the legs are replaced.
        w.place(core.m_7918_(1, 3, -2), Blocks.f_50016_);
        w.tick(2);
        screen.m_6375_(160, 75, 0);
        assertEquals("The assembly bay structure is incomplete", w.player.messages.get(0).getString());
        assertTrue(mechas().isEmpty());
    }

    @Test
    void upgradeBenchRaisesATier() {
        w.place(pos.m_7918_(1, 0, 0), CREATIVE_SOURCE.get());
        w.use(pos, UPGRADE_BENCH.get());
        w.tick(1);
        assertTrue(draw(0, 0).contains("Insert a part below tier 3"));
        put(0, tiered(ModItems.TITAN_LEGS, 1));
        put(1, new ItemStack(ModItems.ALLOY_PLATE.get(), 8));
        put(2, new ItemStack(ModItems.POWER_CORE.get(), 2));
        w.tick(2);
        // A tier-1 part costs 8 plates, 2 cores and 40000 FE; 105 ticks later it is tier 2 and
        // both inputs are used up.
        assertTrue(draw(0, 0).contains("Needs 8 plates, 2 cores, 40000 FE"));
        w.tick(105);
        assertEquals(2, PartItem.getTier(slot(0)));
        assertTrue(slot(1).m_41619_() && slot(2).m_41619_());
    }

    @Test
    void alloyFurnaceSmeltsIronAndScrap() {
        w.use(pos, ALLOY_FURNACE.get());
        // The flame is drawn only while fuel burns, and the arrow always starts at 151 71 from 176
        // 14.
        String flame = "blit mechavanguard:textures/gui/alloy_furnace.png 128 ";
        String arrow = "blit mechavanguard:textures/gui/alloy_furnace.png 151 71 176 14 ";
        assertFalse(draw(0, 0).contains(flame));
        put(0, new ItemStack(Items.f_42416_));
        put(1, new ItemStack(Items.f_42413_));
        w.tick(101);
        String drawn = draw(0, 0);
        // After 101 ticks the arrow is drawn with the trailing size 13 16.
        assertTrue(drawn.contains(flame) && drawn.contains(arrow + "13 16"), drawn);
        w.tick(100);
        // One output appears by tick 201, and after the damaged part and 201 more ticks the output
        // holds 3 alloy plates.
        assertEquals(1, slot(2).m_41613_());
        put(0, new ItemStack(ModItems.DAMAGED_PART.get()));
        w.tick(201);
        assertEquals(3, slot(2).m_41613_());
        assertTrue(slot(2).m_150930_(ModItems.ALLOY_PLATE.get()));
    }

    @Test
    void coalGeneratorFeedsItsNeighbour() {
        w.use(pos, COAL_GENERATOR.get());
        put(0, new ItemStack(Items.f_42413_, 2));
        w.tick(11);
        // After 11 ticks the generator holds 400 FE (10 ticks at 40) and shows its tooltip at
        // mouse 220 60.
        assertTrue(draw(220, 60).contains("tooltip 400 / 50000 FE | Makes 40 FE/t while burning 220 60"));
        IEnergyStorage bank = energy(w.place(pos.m_7918_(1, 0, 0), BATTERY_BANK.get()));
        w.tick(10);
        // With a bank beside it, 10 more ticks put 21 * 40 = 840 FE into the bank, and one of the
        // two fuel items is left.
        assertEquals(21 * 40, bank.getEnergyStored());
        assertEquals(1, slot(0).m_41613_());
    }

    static IEnergyStorage energy(BlockEntity be) {
        // Asks with a null side and returns null when there is no energy capability.
        return be.getCapability(ForgeCapabilities.ENERGY, null).orElse(null);
    }

    @Test
    void energyDevicesShowTheirStatus() {
        w.level.m_8615_(1000);
        w.use(pos, SOLAR_PANEL.get());
        w.tick(2);
        // At time 1000 the panel makes 20 FE/t; at 13000 it makes 0, and the peak stays 20.
        assertTrue(draw(0, 0).contains("text Making 20 FE/t (peak 20)"));
        w.level.m_8615_(13000);
        w.tick(2);
        assertTrue(draw(0, 0).contains("text Making 0 FE/t (peak 20)"));
        w.place(new BlockPos(3, 64, 3), CREATIVE_SOURCE.get());
        w.use(new BlockPos(2, 64, 3), BATTERY_BANK.get());
        w.tick(25);
        // A bank beside a creative source shows 2 of 10 cells charged after 25 ticks.
        assertTrue(draw(0, 0).contains("text Cells charged: 2 / 10"));
        MechaEntity mecha = w.mecha(MechaVariant.VANGUARD, 0);
        w.place(new BlockPos(5, 63, 0), CREATIVE_SOURCE.get());
        w.use(new BlockPos(4, 63, 0), CHARGING_PAD.get());
        w.tick(5);
        assertTrue(draw(0, 0).contains("text Charging at 2000 FE/t"));
        // 5 ticks at 2000 FE/t give the mecha 10000 energy.
        assertEquals(10000, mecha.getEnergy());
        w.use(new BlockPos(5, 63, 0), CREATIVE_SOURCE.get());
        w.tick(1);
        assertTrue(draw(0, 0).contains("text 1000000 / 1000000 FE"));
    }

    boolean matchesWithout(BlockPos at) {
        // Puts back the block that was removed, so later checks see the full bay again.
        Block was = w.level.m_8055_(at).m_60734_();
        w.place(at, Blocks.f_50016_);
        boolean matches = BayPattern.matches(w.level, core);
        w.place(at, was);
        return matches;
    }

    @Test
    void bayNeedsItsWholeFloorAndBothPillars() {
        buildBay();
        assertTrue(BayPattern.matches(w.level, core));
        // A floor corner and the middle of a pillar are both required.
        assertFalse(matchesWithout(core.m_7918_(2, 0, 2)));
        assertFalse(matchesWithout(core.m_7918_(-1, 2, -2)));
        // Moving one pillar from dx -1 to dx -2 also breaks the pattern, so pillar position
        // matters, not just the count.
        for (int y = 1; y <= 3; y++) {
            w.place(core.m_7918_(-1, y, -2), Blocks.f_50016_);
            w.place(core.m_7918_(-2, y, -2), BAY_CASING.get());
        }
        assertFalse(BayPattern.matches(w.level, core));
    }

    @Test
    void upgradeCostGrowsWithTierAndStopsAtThree() {
        w.use(pos, UPGRADE_BENCH.get());
        var bench = (UpgradeBenchBlockEntity) w.level.m_7702_(pos);
        w.place(pos.m_7918_(1, 0, 0), CREATIVE_SOURCE.get());
        bench.items.setStackInSlot(1, new ItemStack(ModItems.ALLOY_PLATE.get(), 64));
        bench.items.setStackInSlot(2, new ItemStack(ModItems.POWER_CORE.get(), 64));
        bench.items.setStackInSlot(0, new ItemStack(ModItems.MECHA_ARMS.get()));
        // value(4), value(5) and value(6) give the plate, core and FE cost; a part with no tier
        // set costs 4, 1 and 20000, half the tier-1 cost.
        assertEquals(List.of(4, 1, 20000), List.of(bench.value(4), bench.value(5), bench.value(6)));
        bench.items.setStackInSlot(0, tiered(ModItems.MECHA_ARMS, 3));
        // A tier-3 part stays at tier 3, costs nothing and leaves the 64 plates untouched.
        w.tick(120);
        assertEquals(3, PartItem.getTier(bench.items.getStackInSlot(0)));
        assertEquals(0, bench.value(4));
        assertEquals(64, bench.items.getStackInSlot(1).m_41613_());
        assertTrue(draw(0, 0).contains("Insert a part below tier 3 80 57"));
    }

    @Test
    void energyGoesOnlyToNeighboursWithRoom() {
        // The bank is filled until receiveEnergy accepts nothing more.
        IEnergyStorage bank = energy(w.place(pos, BATTERY_BANK.get()));
        IEnergyStorage pad = energy(w.place(pos.m_7918_(1, 0, 0), CHARGING_PAD.get()));
        while (bank.receiveEnergy(Integer.MAX_VALUE, false) > 0) ;
        w.tick(1);
        // One tick moves 10000 into the pad, leaving 990000 in the bank.
        assertEquals(10000, pad.getEnergyStored());
        assertEquals(990000, bank.getEnergyStored());
        while (pad.receiveEnergy(Integer.MAX_VALUE, false) > 0) ;
        // Once the pad is also full, the bank keeps its 990000.
        w.tick(1);
        assertEquals(990000, bank.getEnergyStored());
    }
}

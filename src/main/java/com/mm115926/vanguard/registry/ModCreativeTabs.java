/*
 * Registers one creative tab. It shows the mecha chassis as its icon and lists every entry in the
 * item register in registration order, including the block items ModItems adds.
 */
package com.mm115926.vanguard.registry;

import com.mm115926.vanguard.MechaVanguard;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public final class ModCreativeTabs {
    public static final DeferredRegister<CreativeModeTab> TABS = DeferredRegister.create(Registries.f_279569_, MechaVanguard.MOD_ID);

    /**
     * The title is a translation key, so its text comes from the language files.
     */
    public static final RegistryObject<CreativeModeTab> MAIN = TABS.register("main", () -> CreativeModeTab.builder()
            .m_257941_(Component.m_237115_("itemGroup.mechavanguard"))
            .m_257737_(() -> new ItemStack(ModItems.MECHA_CHASSIS.get()))
            .m_257501_((parameters, output) -> ModItems.ITEMS.getEntries().forEach(item -> output.m_246326_(item.get())))
            .m_257652_());

    private ModCreativeTabs() {}
}

package com.mm115926.vanguard.client.guide;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

/** One page of the guide; the illustration is null for a text-only page. */
public record GuidePage(String id, Component title, Component text, Illustration illustration) {
    public sealed interface Illustration {
    }

    public record Crafting(List<ItemStack> grid, ItemStack result) implements Illustration {
    }

    public record Cooking(ItemStack input, ItemStack result) implements Illustration {
    }

    public record Items(List<ItemStack> stacks) implements Illustration {
    }

    public record BayDiagram() implements Illustration {
    }
}

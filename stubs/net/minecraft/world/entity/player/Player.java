// Stand-in for Minecraft.
package net.minecraft.world.entity.player;

import net.minecraft.world.*;
import net.minecraft.world.inventory.*;

public class Player {
    public AbstractContainerMenu containerMenu;
    private final double[] position;

    public Player(double... position) { this.position = position; }

    public double distanceToSqr(double x, double y, double z) {
        return Math.pow(this.position[0] - x, 2) + Math.pow(this.position[1] - y, 2)
                + Math.pow(this.position[2] - z, 2);
    }

    /**
     * Always uses container id 1; Minecraft's server player counts ids up.
     */
    public void openMenu(MenuProvider provider) {
        this.containerMenu = provider.createMenu(1, new Inventory(), this);
    }
}

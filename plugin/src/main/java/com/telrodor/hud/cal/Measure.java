/*
 * Measures the span between a saved block position and the player's current one. X, Y and Z count
 * blocks inclusively as |difference| + 1, and the three-argument Block multiplies these into a box
 * volume. CalX and CalZ give plain absolute differences, which the two-argument Block adds into an
 * X-plus-Z distance.
 */
package com.telrodor.hud.cal;

import org.bukkit.entity.Player;

public class Measure
{
    public static int X(Player p, int SaveX)
    {
        // Example: SaveX 10 with the player at 7 gives 3 + 1 = 4 blocks (7 to 10). SaveX 7 with
        // the player at 10 gives (-3 - 1) * -1 = 4 as well.
        int Return = SaveX - Coords.X(p);
        if (Return <= 0)
        {
            Return = (Return - 1) * -1;
        }
        else
        {
            Return += 1;
        }
        return Return;
    }

    public static int Y(Player p, int SaveY)
    {
        int Return = SaveY - Coords.Y(p);
        if (Return <= 0)
        {
            Return = (Return - 1) * -1;
        }
        else
        {
            Return += 1;
        }
        return Return;
    }

    public static int Z(Player p, int SaveZ)
    {
        int Return = SaveZ - Coords.Z(p);
        if (Return <= 0)
        {
            Return = (Return - 1) * -1;
        }
        else
        {
            Return += 1;
        }
        return Return;
    }

    public static int CalX(Player p, int SaveX)
    {
        int Return = SaveX - Coords.X(p);
        if (Return <= 0)
        {
            Return = Return * -1;
        }
        return Return;
    }

    public static int CalZ(Player p, int SaveZ)
    {
        int Return = SaveZ - Coords.Z(p);
        if (Return <= 0)
        {
            Return = Return * -1;
        }
        return Return;
    }

    public static int Block(Player p, int SaveX, int SaveY, int SaveZ)
    {
        int X = X(p, SaveX);
        int Y = Y(p, SaveY);
        int Z = Z(p, SaveZ);
        return X * Y * Z;
    }

    public static int Block(Player p, int SaveX, int SaveZ)
    {
        int X = CalX(p, SaveX);
        int Z = CalZ(p, SaveZ);
        return X + Z;
    }
}

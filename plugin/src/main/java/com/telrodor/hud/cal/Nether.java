package com.telrodor.hud.cal;

import org.bukkit.entity.Player;

public class Nether
{
    public static int CalX(Player p)
    {
        // Division rounds down, as block positions do, so X = -15 gives -2, not -1.
        return Math.floorDiv(Coords.X(p), 8);
    }

    public static int CalZ(Player p)
    {
        return Math.floorDiv(Coords.Z(p), 8);
    }

    public static int CaltoOVX(Player p)
    {
        return Coords.X(p) * 8;
    }

    public static int CaltoOVZ(Player p)
    {
        return Coords.Z(p) * 8;
    }
}

package com.telrodor.hud.cal;

import org.bukkit.entity.Player;

public class Nether
{
    public static int CalX(Player p)
    {
        // Division rounds down, as block positions do, so X = -15 gives -2, not -1.
        int X = Math.floorDiv(Coords.X(p), 8);
        return X;
    }

    public static int CalZ(Player p)
    {
        int Z = Math.floorDiv(Coords.Z(p), 8);
        return Z;
    }

    public static int CaltoOVX(Player p)
    {
        int X = Coords.X(p) * 8;
        return X;
    }

    public static int CaltoOVZ(Player p)
    {
        int Z = Coords.Z(p) * 8;
        return Z;
    }
}

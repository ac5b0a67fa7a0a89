package com.telrodor.hud.cal;

import org.bukkit.entity.Player;

public class Nether
{
    public static int CalX(Player p)
    {
        // Integer division truncates toward zero, so X = -15 gives -1, not -2.
        int X = Coords.X(p) / 8;
        return X;
    }

    public static int CalZ(Player p)
    {
        int Z = Coords.Z(p) / 8;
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

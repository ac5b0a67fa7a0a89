/*
 * Reads a player's block position and facing, and turns the facing into compass text. Dire sorts
 * the yaw into one of eight 45-degree sectors labelled S, SW, W, NW, N, NE, E and SE. Every other
 * Dire* method calls Dire afresh and maps that label to one piece of text: an axis letter, its
 * sign, or a separator. Each call re-reads the location, so pieces fetched by separate calls can
 * disagree if the player turns in between.
 */
package com.telrodor.hud.cal;

import org.bukkit.entity.Player;

public class Coords
{
    /**
     * getBlockX/Y/Z round down to whole blocks, so a player standing at X = -0.3 reports -1.
     */
    public static int X(Player p)
    {
        return p.getLocation().getBlockX();
    }

    public static int Y(Player p)
    {
        return p.getLocation().getBlockY();
    }

    public static int Z(Player p)
    {
        return p.getLocation().getBlockZ();
    }

    /**
     * The yaw is returned raw, with no normalisation. Dire accepts any value from -360 to 360.
     */
    public static float Yaw(Player p)
    {
        return p.getLocation().getYaw();
    }

    public static float Pitch(Player p)
    {
        return p.getLocation().getPitch();
    }

    /**
     * Negative and positive yaw are read as the same turn measured the other way, so -90 and 270
     * both give "E", while 90 gives "W". A yaw outside -360..360 matches no range and yields the
     * empty string.
     */
    public static String Dire(Player p)
    {
        float yaw = Yaw(p);
        String Return = "";
        // These are separate ifs, not else-if, so a yaw exactly on a sector boundary matches two
        // ranges and the later one wins. The later ranges lie nearer 0, so -67.5 ends as SE rather
        // than E, and 67.5 ends as SW rather than W.
        if (yaw <= -337.5f && yaw >= -360.0f)
        {
            Return = "S";
        }
        if (yaw <= -292.5f && yaw >= -337.5f)
        {
            Return = "SW";
        }
        if (yaw <= -247.5f && yaw >= -292.5f)
        {
            Return = "W";
        }
        if (yaw <= -202.5f && yaw >= -247.5f)
        {
            Return = "NW";
        }
        if (yaw <= -157.5f && yaw >= -202.5f)
        {
            Return = "N";
        }
        if (yaw <= -112.5 && yaw >= -157.5)
        {
            Return = "NE";
        }
        if (yaw <= -67.5f && yaw >= -112.5)
        {
            Return = "E";
        }
        if (yaw <= -22.5f && yaw >= -67.5f)
        {
            Return = "SE";
        }
        // Together with the ranges at -360 and 360, this gives S its 45-degree sector split across
        // both ends of the scale.
        if (yaw <= 0.0f && yaw >= -22.5f)
        {
            Return = "S";
        }
        if (yaw >= 337.5f && yaw <= 360.0f)
        {
            Return = "S";
        }
        if (yaw >= 292.5f && yaw <= 337.5f)
        {
            Return = "SE";
        }
        if (yaw >= 247.5f && yaw <= 292.5f)
        {
            Return = "E";
        }
        if (yaw >= 202.5f && yaw <= 247.5f)
        {
            Return = "NE";
        }
        if (yaw >= 157.5f && yaw <= 202.5f)
        {
            Return = "N";
        }
        if (yaw >= 112.5 && yaw <= 157.5)
        {
            Return = "NW";
        }
        if (yaw >= 67.5f && yaw <= 112.5)
        {
            Return = "W";
        }
        if (yaw >= 22.5f && yaw <= 67.5f)
        {
            Return = "SW";
        }
        if (yaw <= 22.5f && yaw >= 0.0f)
        {
            Return = "S";
        }
        return Return;
    }

    /**
     * Yields "X" for any label with an east or west part. It yields "" for N, S and the empty
     * label, so NE and W both give "X".
     */
    public static String DireX(Player p)
    {
        String Dire = Dire(p);
        String Return = "";
        if (Dire.equals("S"))
        {
            Return = "";
        }
        else if (Dire.equals("SW"))
        {
            Return = "X";
        }
        else if (Dire.equals("W"))
        {
            Return = "X";
        }
        else if (Dire.equals("NW"))
        {
            Return = "X";
        }
        else if (Dire.equals("N"))
        {
            Return = "";
        }
        else if (Dire.equals("NE"))
        {
            Return = "X";
        }
        else if (Dire.equals("E"))
        {
            Return = "X";
        }
        else if (Dire.equals("SE"))
        {
            Return = "X";
        }
        return Return;
    }

    /**
     * The counterpart of DireX: "Z" whenever the label has a north or south part, and "" for E, W
     * and the empty label.
     */
    public static String DireZ(Player p)
    {
        String Dire = Dire(p);
        String Return = "";
        if (Dire.equals("S"))
        {
            Return = "Z";
        }
        else if (Dire.equals("SW"))
        {
            Return = "Z";
        }
        else if (Dire.equals("W"))
        {
            Return = "";
        }
        else if (Dire.equals("NW"))
        {
            Return = "Z";
        }
        else if (Dire.equals("N"))
        {
            Return = "Z";
        }
        else if (Dire.equals("NE"))
        {
            Return = "Z";
        }
        else if (Dire.equals("E"))
        {
            Return = "";
        }
        else if (Dire.equals("SE"))
        {
            Return = "Z";
        }
        return Return;
    }

    /**
     * "+" for the east side (NE, E, SE) and "-" for the west side, matching Minecraft, where east
     * is +X. Placed before DireX, W reads "-X".
     */
    public static String DireXBoolean(Player p)
    {
        String Dire = Dire(p);
        String Return = "";
        if (Dire.equals("S"))
        {
            Return = "";
        }
        else if (Dire.equals("SW"))
        {
            Return = "-";
        }
        else if (Dire.equals("W"))
        {
            Return = "-";
        }
        else if (Dire.equals("NW"))
        {
            Return = "-";
        }
        else if (Dire.equals("N"))
        {
            Return = "";
        }
        else if (Dire.equals("NE"))
        {
            Return = "+";
        }
        else if (Dire.equals("E"))
        {
            Return = "+";
        }
        else if (Dire.equals("SE"))
        {
            Return = "+";
        }
        return Return;
    }

    /**
     * South gives "+" and north gives "-", since Minecraft's Z axis grows towards the south. For
     * example, SE gives "+" here and also "+" from DireXBoolean.
     */
    public static String DireZBoolean(Player p)
    {
        String Dire = Dire(p);
        String Return = "";
        if (Dire.equals("S"))
        {
            Return = "+";
        }
        else if (Dire.equals("SW"))
        {
            Return = "+";
        }
        else if (Dire.equals("W"))
        {
            Return = "";
        }
        else if (Dire.equals("NW"))
        {
            Return = "-";
        }
        else if (Dire.equals("N"))
        {
            Return = "-";
        }
        else if (Dire.equals("NE"))
        {
            Return = "-";
        }
        else if (Dire.equals("E"))
        {
            Return = "";
        }
        else if (Dire.equals("SE"))
        {
            Return = "+";
        }
        return Return;
    }

    /**
     * A single space for exactly the four diagonals, the only labels where both DireX and DireZ
     * are non-empty. So NE can read "+X -Z", while E stays "+X".
     */
    public static String DireBooleanSpace(Player p)
    {
        String Dire = Dire(p);
        String Return = "";
        if (Dire.equals("S"))
        {
            Return = "";
        }
        else if (Dire.equals("SW"))
        {
            Return = " ";
        }
        else if (Dire.equals("W"))
        {
            Return = "";
        }
        else if (Dire.equals("NW"))
        {
            Return = " ";
        }
        else if (Dire.equals("N"))
        {
            Return = "";
        }
        else if (Dire.equals("NE"))
        {
            Return = " ";
        }
        else if (Dire.equals("E"))
        {
            Return = "";
        }
        else if (Dire.equals("SE"))
        {
            Return = " ";
        }
        return Return;
    }
}

/*
 * Sends action-bar and title text to one player or to every online player. It chooses among
 * per-version helper classes by comparing a version string read from HUD.MCVersion. Each of the
 * four dispatch methods runs the same chain of exact string matches, builds the one helper whose
 * suffix matches, and then calls its send(Player) or sendALL(). The two normal-title methods skip
 * the helpers and the version string and call Bukkit's Player.sendTitle directly.
 */
package api.xyzer.title;

import api.xyzer.packet.ActionBar_v1_12_R1;
import api.xyzer.packet.ActionBar_v1_13_R1;
import api.xyzer.packet.ActionBar_v1_13_R2;
import api.xyzer.packet.ActionBar_v1_14_R1;
import api.xyzer.packet.ActionBar_v1_15_R1;
import api.xyzer.packet.ActionBar_v1_16_R1;
import api.xyzer.packet.ActionBar_v1_16_R2;
import api.xyzer.packet.TitleBar_v1_12_R1;
import api.xyzer.packet.TitleBar_v1_13_R1;
import api.xyzer.packet.TitleBar_v1_13_R2;
import api.xyzer.packet.TitleBar_v1_14_R1;
import api.xyzer.packet.TitleBar_v1_15_R1;
import api.xyzer.packet.TitleBar_v1_16_R1;
import api.xyzer.packet.TitleBar_v1_16_R2;

import com.telrodor.hud.core.HUD;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class TitleAPI
{
    /**
     * Set once, when the class is initialised. HUD.MCVersion must already hold its value before
     * any method here is first called, and a later change to HUD.MCVersion is not seen. If it is
     * null at that moment, every dispatch method throws NullPointerException at its first equals
     * call.
     */
    private static final String ServerVersion = HUD.MCVersion;

    /**
     * The matches are exact and exclusive, so the order of the checks does not matter. A version
     * string outside the seven listed, for example "v1_17_R1", falls through every branch, and the
     * message is silently dropped.
     */
    public static void sendActionBar(Player p, String Message)
    {
        if (ServerVersion.equals("v1_16_R2"))
        {
            ActionBar_v1_16_R2 Send = new ActionBar_v1_16_R2(Message);
            Send.send(p);
        }
        else if (ServerVersion.equals("v1_16_R1"))
        {
            ActionBar_v1_16_R1 Send = new ActionBar_v1_16_R1(Message);
            Send.send(p);
        }
        else if (ServerVersion.equals("v1_15_R1"))
        {
            ActionBar_v1_15_R1 Send = new ActionBar_v1_15_R1(Message);
            Send.send(p);
        }
        else if (ServerVersion.equals("v1_14_R1"))
        {
            ActionBar_v1_14_R1 Send = new ActionBar_v1_14_R1(Message);
            Send.send(p);
        }
        else if (ServerVersion.equals("v1_13_R2"))
        {
            ActionBar_v1_13_R2 Send = new ActionBar_v1_13_R2(Message);
            Send.send(p);
        }
        else if (ServerVersion.equals("v1_13_R1"))
        {
            ActionBar_v1_13_R1 Send = new ActionBar_v1_13_R1(Message);
            Send.send(p);
        }
        else if (ServerVersion.equals("v1_12_R1"))
        {
            ActionBar_v1_12_R1 Send = new ActionBar_v1_12_R1(Message);
            Send.send(p);
        }
    }

    /**
     * Uses the same version chain as sendActionBar, but the helper's sendALL() chooses the
     * recipients itself, so no Player is passed. An unlisted version again sends nothing.
     */
    public static void sendALLActionBar(String Message)
    {
        if (ServerVersion.equals("v1_16_R2"))
        {
            ActionBar_v1_16_R2 Send = new ActionBar_v1_16_R2(Message);
            Send.sendALL();
        }
        else if (ServerVersion.equals("v1_16_R1"))
        {
            ActionBar_v1_16_R1 Send = new ActionBar_v1_16_R1(Message);
            Send.sendALL();
        }
        else if (ServerVersion.equals("v1_15_R1"))
        {
            ActionBar_v1_15_R1 Send = new ActionBar_v1_15_R1(Message);
            Send.sendALL();
        }
        else if (ServerVersion.equals("v1_14_R1"))
        {
            ActionBar_v1_14_R1 Send = new ActionBar_v1_14_R1(Message);
            Send.sendALL();
        }
        else if (ServerVersion.equals("v1_13_R2"))
        {
            ActionBar_v1_13_R2 Send = new ActionBar_v1_13_R2(Message);
            Send.sendALL();
        }
        else if (ServerVersion.equals("v1_13_R1"))
        {
            ActionBar_v1_13_R1 Send = new ActionBar_v1_13_R1(Message);
            Send.sendALL();
        }
        else if (ServerVersion.equals("v1_12_R1"))
        {
            ActionBar_v1_12_R1 Send = new ActionBar_v1_12_R1(Message);
            Send.sendALL();
        }
    }

    /**
     * Both strings go to one helper constructor, so the title and subtitle leave together in a
     * single send(p). Display timing is whatever the helper uses, unlike sendNormalTitle, which
     * takes explicit times.
     */
    public static void sendTitle(Player p, String TitleMessage, String SubTitle)
    {
        if (ServerVersion.equals("v1_16_R2"))
        {
            TitleBar_v1_16_R2 Send = new TitleBar_v1_16_R2(TitleMessage, SubTitle);
            Send.send(p);
        }
        else if (ServerVersion.equals("v1_16_R1"))
        {
            TitleBar_v1_16_R1 Send = new TitleBar_v1_16_R1(TitleMessage, SubTitle);
            Send.send(p);
        }
        else if (ServerVersion.equals("v1_15_R1"))
        {
            TitleBar_v1_15_R1 Send = new TitleBar_v1_15_R1(TitleMessage, SubTitle);
            Send.send(p);
        }
        else if (ServerVersion.equals("v1_14_R1"))
        {
            TitleBar_v1_14_R1 Send = new TitleBar_v1_14_R1(TitleMessage, SubTitle);
            Send.send(p);
        }
        else if (ServerVersion.equals("v1_13_R2"))
        {
            TitleBar_v1_13_R2 Send = new TitleBar_v1_13_R2(TitleMessage, SubTitle);
            Send.send(p);
        }
        else if (ServerVersion.equals("v1_13_R1"))
        {
            TitleBar_v1_13_R1 Send = new TitleBar_v1_13_R1(TitleMessage, SubTitle);
            Send.send(p);
        }
        else if (ServerVersion.equals("v1_12_R1"))
        {
            TitleBar_v1_12_R1 Send = new TitleBar_v1_12_R1(TitleMessage, SubTitle);
            Send.send(p);
        }
    }

    /**
     * Broadcast form of sendTitle. An unlisted version string makes this a no-op.
     */
    public static void sendALLTitle(String TitleMessage, String SubTitle)
    {
        if (ServerVersion.equals("v1_16_R2"))
        {
            TitleBar_v1_16_R2 Send = new TitleBar_v1_16_R2(TitleMessage, SubTitle);
            Send.sendALL();
        }
        else if (ServerVersion.equals("v1_16_R1"))
        {
            TitleBar_v1_16_R1 Send = new TitleBar_v1_16_R1(TitleMessage, SubTitle);
            Send.sendALL();
        }
        else if (ServerVersion.equals("v1_15_R1"))
        {
            TitleBar_v1_15_R1 Send = new TitleBar_v1_15_R1(TitleMessage, SubTitle);
            Send.sendALL();
        }
        else if (ServerVersion.equals("v1_14_R1"))
        {
            TitleBar_v1_14_R1 Send = new TitleBar_v1_14_R1(TitleMessage, SubTitle);
            Send.sendALL();
        }
        else if (ServerVersion.equals("v1_13_R2"))
        {
            TitleBar_v1_13_R2 Send = new TitleBar_v1_13_R2(TitleMessage, SubTitle);
            Send.sendALL();
        }
        else if (ServerVersion.equals("v1_13_R1"))
        {
            TitleBar_v1_13_R1 Send = new TitleBar_v1_13_R1(TitleMessage, SubTitle);
            Send.sendALL();
        }
        else if (ServerVersion.equals("v1_12_R1"))
        {
            TitleBar_v1_12_R1 Send = new TitleBar_v1_12_R1(TitleMessage, SubTitle);
            Send.sendALL();
        }
    }

    /**
     * StartTime, Time and EndTime are Bukkit's fade-in, stay and fade-out durations in server
     * ticks. For example, 10, 70, 20 keeps the title on screen for 100 ticks in total.
     */
    public static void sendNormalTitle(Player p, String TitleMessage, String SubTitle, int StartTime, int Time, int EndTime)
    {
        p.sendTitle(TitleMessage, SubTitle, StartTime, Time, EndTime);
    }

    public static void sendALLNormalTitle(String TitleMessage, String SubTitle, int StartTime, int Time, int EndTime)
    {
        // Every player online when the loop runs gets the same text and timings, one sendTitle
        // each. With nobody online, nothing happens.
        for (Player all : Bukkit.getOnlinePlayers())
        {
            all.sendTitle(TitleMessage, SubTitle, StartTime, Time, EndTime);
        }
    }
}

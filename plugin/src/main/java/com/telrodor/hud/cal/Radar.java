/*
 * Turns a player's position and facing into chat text that guides them to a target block column.
 * direction compares the player's X and Z, as Coords reports them, with the target's, and picks
 * one of eight compass labels or the arrival text. show calls it, then reads the player's facing
 * label from Coords.Dire and chooses a bar whose colour and layout show how many 45-degree steps
 * separate the facing from the target's label, and on which side. Nothing is stored between calls,
 * so each string reflects the positions at the moment it is built.
 */
package com.telrodor.hud.cal;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

/**
 * Holds only static methods and no fields, so it needs no instance and calls for different players
 * share no state.
 */
public class Radar {

	/**
	 * Subtracts the second argument from the first, so a positive result means the player is at a
	 * larger coordinate than the target; int subtraction wraps on overflow, which would flip that
	 * sign for extreme values.
	 */
	private static int difference(int x, int y) {
		return x - y;
	}

	// Compass direction from the player towards the target block column, or "You Arrived" when standing on it
	public static String direction(Player p, int worldX, int worldZ) {
		String str = "Wait for Server!!";
		// Both coordinates are read once into locals, so the two offsets below come from the same
		// reading of the player's position.
		int playerX = Coords.X(p);
		int playerZ = Coords.Z(p);
		// Offsets are player minus target, so a positive difX means the target lies at a smaller
		// X; for example player X 10 and target X 4 give difX 6, which leads to one of the W
		// labels.
		int difX = difference(playerX, worldX);
		int difZ = difference(playerZ, worldZ);
		// The nine branches cover every pairing of the two signs (negative, zero, positive), so
		// exactly one assigns str. A larger target Z is named S and a larger target X is named E:
		// player at (0,0) and target at (5,-5) give difX -5 and difZ 5, hence NE.
		if ((difX == 0) && (difZ < 0)) {
			str = "S";
		} else if ((difX > 0) && (difZ < 0)) {
			str = "SW";
		} else if ((difX > 0) && (difZ == 0)) {
			str = "W";
		} else if ((difX > 0) && (difZ > 0)) {
			str = "NW";
		} else if ((difX == 0) && (difZ > 0)) {
			str = "N";
		} else if ((difX < 0) && (difZ > 0)) {
			str = "NE";
		} else if ((difX < 0) && (difZ == 0)) {
			str = "E";
		} else if ((difX < 0) && (difZ < 0)) {
			str = "SE";
		} else if ((difX == 0) && (difZ == 0)) {
			str = "You Arrived";
		}
		return str;
	}

	/**
	 * Returns the bar for a target at (targetX, targetZ). The target is drawn as Color
	 * followed by Name, and the bar's layout shows how far the player's facing is from the target
	 * direction.
	 */
	public static String show(Player p, int targetX, int targetZ,String Name,String Color) {
		// This must yield the same eight labels that direction uses ("N", "NE", ... "NW"). Any
		// other value matches no inner test, and Msg keeps the red fallback.
		String Dire = Coords.Dire(p);
		// Cal says where the target lies and selects the outer branch; Dire says where the player
		// looks and selects the inner test.
		String Cal = direction(p, targetX, targetZ);
		String Msg = ChatColor.RED + "Wait for Server!!";
		// Each outer branch holds the same eight layouts, rotated so the layout depends only on
		// how many 45-degree steps lie between Dire and Cal and on which side. Zero steps: green,
		// name centred between 8 and 8 signs. One step: green, name shifted with 12 and 4 signs
		// towards the target's side. Two steps: gold, name at that end of 16 signs. Three steps:
		// red, name at the opposite end. Four steps: red, centred.
		if (Cal.equals("S")) {
			// The inner tests are separate ifs rather than else-ifs, but Dire equals at most one
			// label, so at most one assignment runs and their order does not matter.
			if (Dire.equals("S")) {
				// Color is placed before Name and the pair goes through
				// translateAlternateColorCodes, which turns '&' codes into Minecraft colour codes,
				// so a code in Color tints the name; the WHITE before it applies when Color adds
				// none.
				Msg = ChatColor.LIGHT_PURPLE + "[ " + ChatColor.GREEN + "======== " + ChatColor.WHITE + ChatColor.translateAlternateColorCodes('&',Color+Name) + ChatColor.GREEN + " ========" + ChatColor.LIGHT_PURPLE + " ]";
			}
			if (Dire.equals("SE")) {
				// Worked case: target S, facing SE. One clockwise step from SE reaches S, so the
				// target is to the right and the name sits right of centre, with 12 signs before
				// it and 4 after.
				Msg = ChatColor.LIGHT_PURPLE + "[ " + ChatColor.GREEN + "============ " + ChatColor.WHITE + ChatColor.translateAlternateColorCodes('&',Color+Name) + ChatColor.GREEN + " ====" + ChatColor.LIGHT_PURPLE + " ]";
			}
			if (Dire.equals("SW")) {
				Msg = ChatColor.LIGHT_PURPLE + "[ " + ChatColor.GREEN + "==== " + ChatColor.WHITE + ChatColor.translateAlternateColorCodes('&',Color+Name) + ChatColor.GREEN + " ============" + ChatColor.LIGHT_PURPLE + " ]";
			}
			if (Dire.equals("E")) {
				// Facing E puts S two clockwise steps away, a right angle to the right, so the
				// gold bar ends with the name at its right edge.
				Msg = ChatColor.LIGHT_PURPLE + "[ " + ChatColor.GOLD + "================  " + ChatColor.WHITE + ChatColor.translateAlternateColorCodes('&',Color+Name) + ChatColor.LIGHT_PURPLE + " ]";
			}
			if (Dire.equals("W")) {
				// Facing W mirrors the E case: S is a right angle to the left, so the name opens
				// the bar and the gold signs follow it.
				Msg = ChatColor.LIGHT_PURPLE + "[ " + ChatColor.WHITE + ChatColor.translateAlternateColorCodes('&',Color+Name) + ChatColor.GOLD + "  ================" + ChatColor.LIGHT_PURPLE + " ]";
			}
			if (Dire.equals("NE")) {
				// NE is three clockwise steps from S, so the target is behind and to the right,
				// yet the name is drawn at the left end with red signs; the NW test below does the
				// mirror image.
				Msg = ChatColor.LIGHT_PURPLE + "[ " + ChatColor.WHITE + ChatColor.translateAlternateColorCodes('&',Color+Name) + ChatColor.RED + "  ================" + ChatColor.LIGHT_PURPLE + " ]";
			}
			if (Dire.equals("NW")) {
				Msg = ChatColor.LIGHT_PURPLE + "[ " + ChatColor.RED + "================  " + ChatColor.WHITE + ChatColor.translateAlternateColorCodes('&',Color+Name)+ ChatColor.LIGHT_PURPLE + " ]";
			}
			if (Dire.equals("N")) {
				// Facing N looks directly away from S, giving red signs on both sides of a centred
				// name with the same 8 and 8 spacing as the green match.
				Msg = ChatColor.LIGHT_PURPLE + "[ " + ChatColor.RED + "======== " + ChatColor.WHITE + ChatColor.translateAlternateColorCodes('&',Color+Name) + ChatColor.RED + " ========" + ChatColor.LIGHT_PURPLE + " ]";
			}
		} else if (Cal.equals("SW")) {
			// This table is the S table turned one step clockwise: each Dire label is the S
			// table's label moved one step round, so S here plays the part SE played above.
			if (Dire.equals("SW")) {
				Msg = ChatColor.LIGHT_PURPLE + "[ " + ChatColor.GREEN + "======== " + ChatColor.WHITE + ChatColor.translateAlternateColorCodes('&',Color+Name) + ChatColor.GREEN + " ========" + ChatColor.LIGHT_PURPLE + " ]";
			}
			if (Dire.equals("S")) {
				Msg = ChatColor.LIGHT_PURPLE + "[ " + ChatColor.GREEN + "============ " + ChatColor.WHITE + ChatColor.translateAlternateColorCodes('&',Color+Name) + ChatColor.GREEN + " ====" + ChatColor.LIGHT_PURPLE + " ]";
			}
			if (Dire.equals("W")) {
				Msg = ChatColor.LIGHT_PURPLE + "[ " + ChatColor.GREEN + "==== " + ChatColor.WHITE + ChatColor.translateAlternateColorCodes('&',Color+Name) + ChatColor.GREEN + " ============" + ChatColor.LIGHT_PURPLE + " ]";
			}
			if (Dire.equals("SE")) {
				Msg = ChatColor.LIGHT_PURPLE + "[ " + ChatColor.GOLD + "================  " + ChatColor.WHITE + ChatColor.translateAlternateColorCodes('&',Color+Name) + ChatColor.LIGHT_PURPLE + " ]";
			}
			if (Dire.equals("NW")) {
				Msg = ChatColor.LIGHT_PURPLE + "[ " + ChatColor.WHITE + ChatColor.translateAlternateColorCodes('&',Color+Name) + ChatColor.GOLD + "  ================" + ChatColor.LIGHT_PURPLE + " ]";
			}
			if (Dire.equals("E")) {
				Msg = ChatColor.LIGHT_PURPLE + "[ " + ChatColor.WHITE + ChatColor.translateAlternateColorCodes('&',Color+Name) + ChatColor.RED + "  ================" + ChatColor.LIGHT_PURPLE + " ]";
			}
			if (Dire.equals("N")) {
				Msg = ChatColor.LIGHT_PURPLE + "[ " + ChatColor.RED + "================  " + ChatColor.WHITE + ChatColor.translateAlternateColorCodes('&',Color+Name)+ ChatColor.LIGHT_PURPLE + " ]";
			}
			if (Dire.equals("NE")) {
				Msg = ChatColor.LIGHT_PURPLE + "[ " + ChatColor.RED + "======== " + ChatColor.WHITE + ChatColor.translateAlternateColorCodes('&',Color+Name) + ChatColor.RED + " ========" + ChatColor.LIGHT_PURPLE + " ]";
			}
		} else if (Cal.equals("SE")) {
			// This table is the S table turned one step anticlockwise; for instance facing E is
			// one step off and shifts the name right, as SE did for S.
			if (Dire.equals("SE")) {
				Msg = ChatColor.LIGHT_PURPLE + "[ " + ChatColor.GREEN + "======== " + ChatColor.WHITE + ChatColor.translateAlternateColorCodes('&',Color+Name) + ChatColor.GREEN + " ========" + ChatColor.LIGHT_PURPLE + " ]";
			}
			if (Dire.equals("E")) {
				Msg = ChatColor.LIGHT_PURPLE + "[ " + ChatColor.GREEN + "============ " + ChatColor.WHITE + ChatColor.translateAlternateColorCodes('&',Color+Name) + ChatColor.GREEN + " ====" + ChatColor.LIGHT_PURPLE + " ]";
			}
			if (Dire.equals("S")) {
				Msg = ChatColor.LIGHT_PURPLE + "[ " + ChatColor.GREEN + "==== " + ChatColor.WHITE + ChatColor.translateAlternateColorCodes('&',Color+Name) + ChatColor.GREEN + " ============" + ChatColor.LIGHT_PURPLE + " ]";
			}
			if (Dire.equals("NE")) {
				Msg = ChatColor.LIGHT_PURPLE + "[ " + ChatColor.GOLD + "================  " + ChatColor.WHITE + ChatColor.translateAlternateColorCodes('&',Color+Name) + ChatColor.LIGHT_PURPLE + " ]";
			}
			if (Dire.equals("SW")) {
				Msg = ChatColor.LIGHT_PURPLE + "[ " + ChatColor.WHITE + ChatColor.translateAlternateColorCodes('&',Color+Name) + ChatColor.GOLD + "  ================" + ChatColor.LIGHT_PURPLE + " ]";
			}
			if (Dire.equals("N")) {
				Msg = ChatColor.LIGHT_PURPLE + "[ " + ChatColor.WHITE + ChatColor.translateAlternateColorCodes('&',Color+Name) + ChatColor.RED + "  ================" + ChatColor.LIGHT_PURPLE + " ]";
			}
			if (Dire.equals("W")) {
				Msg = ChatColor.LIGHT_PURPLE + "[ " + ChatColor.RED + "================  " + ChatColor.WHITE + ChatColor.translateAlternateColorCodes('&',Color+Name)+ ChatColor.LIGHT_PURPLE + " ]";
			}
			if (Dire.equals("NW")) {
				Msg = ChatColor.LIGHT_PURPLE + "[ " + ChatColor.RED + "======== " + ChatColor.WHITE + ChatColor.translateAlternateColorCodes('&',Color+Name) + ChatColor.RED + " ========" + ChatColor.LIGHT_PURPLE + " ]";
			}
		} else if (Cal.equals("NE")) {
			if (Dire.equals("NE")) {
				Msg = ChatColor.LIGHT_PURPLE + "[ " + ChatColor.GREEN + "======== " + ChatColor.WHITE + ChatColor.translateAlternateColorCodes('&',Color+Name) + ChatColor.GREEN + " ========" + ChatColor.LIGHT_PURPLE + " ]";
			}
			if (Dire.equals("N")) {
				Msg = ChatColor.LIGHT_PURPLE + "[ " + ChatColor.GREEN + "============ " + ChatColor.WHITE + ChatColor.translateAlternateColorCodes('&',Color+Name) + ChatColor.GREEN + " ====" + ChatColor.LIGHT_PURPLE + " ]";
			}
			if (Dire.equals("E")) {
				Msg = ChatColor.LIGHT_PURPLE + "[ " + ChatColor.GREEN + "==== " + ChatColor.WHITE + ChatColor.translateAlternateColorCodes('&',Color+Name) + ChatColor.GREEN + " ============" + ChatColor.LIGHT_PURPLE + " ]";
			}
			if (Dire.equals("NW")) {
				Msg = ChatColor.LIGHT_PURPLE + "[ " + ChatColor.GOLD + "================  " + ChatColor.WHITE + ChatColor.translateAlternateColorCodes('&',Color+Name) + ChatColor.LIGHT_PURPLE + " ]";
			}
			if (Dire.equals("SE")) {
				Msg = ChatColor.LIGHT_PURPLE + "[ " + ChatColor.WHITE + ChatColor.translateAlternateColorCodes('&',Color+Name) + ChatColor.GOLD + "  ================" + ChatColor.LIGHT_PURPLE + " ]";
			}
			// Example: target NE, facing W. From W clockwise to NE is W, NW, N, NE, three steps,
			// so the red layout with the name at the left end is chosen.
			if (Dire.equals("W")) {
				Msg = ChatColor.LIGHT_PURPLE + "[ " + ChatColor.WHITE + ChatColor.translateAlternateColorCodes('&',Color+Name) + ChatColor.RED + "  ================" + ChatColor.LIGHT_PURPLE + " ]";
			}
			if (Dire.equals("S")) {
				Msg = ChatColor.LIGHT_PURPLE + "[ " + ChatColor.RED + "================  " + ChatColor.WHITE + ChatColor.translateAlternateColorCodes('&',Color+Name)+ ChatColor.LIGHT_PURPLE + " ]";
			}
			if (Dire.equals("SW")) {
				Msg = ChatColor.LIGHT_PURPLE + "[ " + ChatColor.RED + "======== " + ChatColor.WHITE + ChatColor.translateAlternateColorCodes('&',Color+Name) + ChatColor.RED + " ========" + ChatColor.LIGHT_PURPLE + " ]";
			}
		} else if (Cal.equals("NW")) {
			// Same rotated pattern for NW; facing NW centres the name in green, and facing SE,
			// four steps away, centres it in red.
			if (Dire.equals("NW")) {
				Msg = ChatColor.LIGHT_PURPLE + "[ " + ChatColor.GREEN + "======== " + ChatColor.WHITE + ChatColor.translateAlternateColorCodes('&',Color+Name) + ChatColor.GREEN + " ========" + ChatColor.LIGHT_PURPLE + " ]";
			}
			if (Dire.equals("W")) {
				Msg = ChatColor.LIGHT_PURPLE + "[ " + ChatColor.GREEN + "============ " + ChatColor.WHITE + ChatColor.translateAlternateColorCodes('&',Color+Name) + ChatColor.GREEN + " ====" + ChatColor.LIGHT_PURPLE + " ]";
			}
			if (Dire.equals("N")) {
				Msg = ChatColor.LIGHT_PURPLE + "[ " + ChatColor.GREEN + "==== " + ChatColor.WHITE + ChatColor.translateAlternateColorCodes('&',Color+Name) + ChatColor.GREEN + " ============" + ChatColor.LIGHT_PURPLE + " ]";
			}
			if (Dire.equals("SW")) {
				Msg = ChatColor.LIGHT_PURPLE + "[ " + ChatColor.GOLD + "================  " + ChatColor.WHITE + ChatColor.translateAlternateColorCodes('&',Color+Name) + ChatColor.LIGHT_PURPLE + " ]";
			}
			if (Dire.equals("NE")) {
				Msg = ChatColor.LIGHT_PURPLE + "[ " + ChatColor.WHITE + ChatColor.translateAlternateColorCodes('&',Color+Name) + ChatColor.GOLD + "  ================" + ChatColor.LIGHT_PURPLE + " ]";
			}
			if (Dire.equals("S")) {
				Msg = ChatColor.LIGHT_PURPLE + "[ " + ChatColor.WHITE + ChatColor.translateAlternateColorCodes('&',Color+Name) + ChatColor.RED + "  ================" + ChatColor.LIGHT_PURPLE + " ]";
			}
			if (Dire.equals("E")) {
				Msg = ChatColor.LIGHT_PURPLE + "[ " + ChatColor.RED + "================  " + ChatColor.WHITE + ChatColor.translateAlternateColorCodes('&',Color+Name)+ ChatColor.LIGHT_PURPLE + " ]";
			}
			if (Dire.equals("SE")) {
				Msg = ChatColor.LIGHT_PURPLE + "[ " + ChatColor.RED + "======== " + ChatColor.WHITE + ChatColor.translateAlternateColorCodes('&',Color+Name) + ChatColor.RED + " ========" + ChatColor.LIGHT_PURPLE + " ]";
			}
		} else if (Cal.equals("W")) {
			if (Dire.equals("W")) {
				Msg = ChatColor.LIGHT_PURPLE + "[ " + ChatColor.GREEN + "======== " + ChatColor.WHITE + ChatColor.translateAlternateColorCodes('&',Color+Name) + ChatColor.GREEN + " ========" + ChatColor.LIGHT_PURPLE + " ]";
			}
			if (Dire.equals("SW")) {
				Msg = ChatColor.LIGHT_PURPLE + "[ " + ChatColor.GREEN + "============ " + ChatColor.WHITE + ChatColor.translateAlternateColorCodes('&',Color+Name) + ChatColor.GREEN + " ====" + ChatColor.LIGHT_PURPLE + " ]";
			}
			if (Dire.equals("NW")) {
				Msg = ChatColor.LIGHT_PURPLE + "[ " + ChatColor.GREEN + "==== " + ChatColor.WHITE + ChatColor.translateAlternateColorCodes('&',Color+Name) + ChatColor.GREEN + " ============" + ChatColor.LIGHT_PURPLE + " ]";
			}
			if (Dire.equals("S")) {
				// Target W, facing S: two clockwise steps from S to W, so the gold bar places the
				// name at the right end.
				Msg = ChatColor.LIGHT_PURPLE + "[ " + ChatColor.GOLD + "================  " + ChatColor.WHITE + ChatColor.translateAlternateColorCodes('&',Color+Name) + ChatColor.LIGHT_PURPLE + " ]";
			}
			if (Dire.equals("N")) {
				Msg = ChatColor.LIGHT_PURPLE + "[ " + ChatColor.WHITE + ChatColor.translateAlternateColorCodes('&',Color+Name) + ChatColor.GOLD + "  ================" + ChatColor.LIGHT_PURPLE + " ]";
			}
			if (Dire.equals("SE")) {
				Msg = ChatColor.LIGHT_PURPLE + "[ " + ChatColor.WHITE + ChatColor.translateAlternateColorCodes('&',Color+Name) + ChatColor.RED + "  ================" + ChatColor.LIGHT_PURPLE + " ]";
			}
			if (Dire.equals("NE")) {
				Msg = ChatColor.LIGHT_PURPLE + "[ " + ChatColor.RED + "================  " + ChatColor.WHITE + ChatColor.translateAlternateColorCodes('&',Color+Name)+ ChatColor.LIGHT_PURPLE + " ]";
			}
			if (Dire.equals("E")) {
				Msg = ChatColor.LIGHT_PURPLE + "[ " + ChatColor.RED + "======== " + ChatColor.WHITE + ChatColor.translateAlternateColorCodes('&',Color+Name) + ChatColor.RED + " ========" + ChatColor.LIGHT_PURPLE + " ]";
			}
		} else if (Cal.equals("E")) {
			// Same rotated pattern for E; the W test at the end of this branch is the behind case.
			if (Dire.equals("E")) {
				Msg = ChatColor.LIGHT_PURPLE + "[ " + ChatColor.GREEN + "======== " + ChatColor.WHITE + ChatColor.translateAlternateColorCodes('&',Color+Name) + ChatColor.GREEN + " ========" + ChatColor.LIGHT_PURPLE + " ]";
			}
			if (Dire.equals("NE")) {
				Msg = ChatColor.LIGHT_PURPLE + "[ " + ChatColor.GREEN + "============ " + ChatColor.WHITE + ChatColor.translateAlternateColorCodes('&',Color+Name) + ChatColor.GREEN + " ====" + ChatColor.LIGHT_PURPLE + " ]";
			}
			if (Dire.equals("SE")) {
				Msg = ChatColor.LIGHT_PURPLE + "[ " + ChatColor.GREEN + "==== " + ChatColor.WHITE + ChatColor.translateAlternateColorCodes('&',Color+Name) + ChatColor.GREEN + " ============" + ChatColor.LIGHT_PURPLE + " ]";
			}
			if (Dire.equals("N")) {
				Msg = ChatColor.LIGHT_PURPLE + "[ " + ChatColor.GOLD + "================  " + ChatColor.WHITE + ChatColor.translateAlternateColorCodes('&',Color+Name) + ChatColor.LIGHT_PURPLE + " ]";
			}
			if (Dire.equals("S")) {
				Msg = ChatColor.LIGHT_PURPLE + "[ " + ChatColor.WHITE + ChatColor.translateAlternateColorCodes('&',Color+Name) + ChatColor.GOLD + "  ================" + ChatColor.LIGHT_PURPLE + " ]";
			}
			if (Dire.equals("NW")) {
				Msg = ChatColor.LIGHT_PURPLE + "[ " + ChatColor.WHITE + ChatColor.translateAlternateColorCodes('&',Color+Name) + ChatColor.RED + "  ================" + ChatColor.LIGHT_PURPLE + " ]";
			}
			if (Dire.equals("SW")) {
				Msg = ChatColor.LIGHT_PURPLE + "[ " + ChatColor.RED + "================  " + ChatColor.WHITE + ChatColor.translateAlternateColorCodes('&',Color+Name) + ChatColor.LIGHT_PURPLE + " ]";
			}
			if (Dire.equals("W")) {
				// Target E, facing W: four steps apart, so red signs surround the centred name.
				Msg = ChatColor.LIGHT_PURPLE + "[ " + ChatColor.RED + "======== " + ChatColor.WHITE + ChatColor.translateAlternateColorCodes('&',Color+Name) + ChatColor.RED + " ========" + ChatColor.LIGHT_PURPLE + " ]";
			}
		} else if (Cal.equals("N")) {
			// Same rotated pattern for N; NW one step anticlockwise shifts the name right, NE
			// shifts it left.
			if (Dire.equals("N")) {
				Msg = ChatColor.LIGHT_PURPLE + "[ " + ChatColor.GREEN + "======== " + ChatColor.WHITE + ChatColor.translateAlternateColorCodes('&',Color+Name) + ChatColor.GREEN + " ========" + ChatColor.LIGHT_PURPLE + " ]";
			}
			if (Dire.equals("NW")) {
				Msg = ChatColor.LIGHT_PURPLE + "[ " + ChatColor.GREEN + "============ " + ChatColor.WHITE + ChatColor.translateAlternateColorCodes('&',Color+Name) + ChatColor.GREEN + " ====" + ChatColor.LIGHT_PURPLE + " ]";
			}
			if (Dire.equals("NE")) {
				Msg = ChatColor.LIGHT_PURPLE + "[ " + ChatColor.GREEN + "==== " + ChatColor.WHITE + ChatColor.translateAlternateColorCodes('&',Color+Name) + ChatColor.GREEN + " ============" + ChatColor.LIGHT_PURPLE + " ]";
			}
			if (Dire.equals("W")) {
				Msg = ChatColor.LIGHT_PURPLE + "[ " + ChatColor.GOLD + "================  " + ChatColor.WHITE + ChatColor.translateAlternateColorCodes('&',Color+Name) + ChatColor.LIGHT_PURPLE + " ]";
			}
			if (Dire.equals("E")) {
				Msg = ChatColor.LIGHT_PURPLE + "[ " + ChatColor.WHITE + ChatColor.translateAlternateColorCodes('&',Color+Name) + ChatColor.GOLD + "  ================" + ChatColor.LIGHT_PURPLE + " ]";
			}
			if (Dire.equals("SW")) {
				Msg = ChatColor.LIGHT_PURPLE + "[ " + ChatColor.WHITE + ChatColor.translateAlternateColorCodes('&',Color+Name) + ChatColor.RED + "  ================" + ChatColor.LIGHT_PURPLE + " ]";
			}
			if (Dire.equals("SE")) {
				Msg = ChatColor.LIGHT_PURPLE + "[ " + ChatColor.RED + "================  " + ChatColor.WHITE + ChatColor.translateAlternateColorCodes('&',Color+Name) + ChatColor.LIGHT_PURPLE + " ]";
			}
			if (Dire.equals("S")) {
				Msg = ChatColor.LIGHT_PURPLE + "[ " + ChatColor.RED + "======== " + ChatColor.WHITE + ChatColor.translateAlternateColorCodes('&',Color+Name) + ChatColor.RED + " ========" + ChatColor.LIGHT_PURPLE + " ]";
			}
		} else {
			// This matches the exact text direction returns when both offsets are zero.
			// Arrival is shown whatever way the player faces.
			if (Cal.equals("You Arrived")) {
				// Arrival replaces the bar with a short green message, so Name and Color are not
				// shown once the player stands in the target column.
				Msg = ChatColor.GREEN + "You Arrived!!";
			} else {
				Msg = ChatColor.RED + "Wait for Server!!";
			}
		}
		return Msg;
	}

}

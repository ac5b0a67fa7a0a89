/*
 * Runs a per-player action-bar HUD on a Bukkit server, driven by a compass and a clock. On enable
 * it checks the server's internal version against a supported list. On a supported version it
 * prepares data files, restores state for players already online and registers itself for events;
 * otherwise it disables itself. Per-player state lives in UUID-keyed maps that one repeating
 * one-tick task per player reads and writes: it draws the bar for the active mode id, counts sneak
 * presses toward turning on clock or coords, and counts held-sneak ticks to flip the radar view.
 * Jump and right-click step a compass through later modes behind a short cooldown, dropping the
 * last compass or clock sets the mode back to 0, and the anvil handlers stamp a renamed compass
 * with the last anvil's position.
 */
package com.telrodor.hud.core;

import api.telrodor.title.TitleAPI;

import com.telrodor.hud.cal.Coords;
import com.telrodor.hud.cal.Radar;
import com.telrodor.hud.commands.ClockCommand;
import com.telrodor.hud.commands.CompassCommand;
import com.telrodor.hud.utils.FileManager;
import com.telrodor.hud.utils.HUDSystem;
import com.telrodor.hud.utils.PlayerState;
import com.telrodor.hud.utils.RadarData;
import com.telrodor.hud.utils.SpawnPoint;
import com.telrodor.hud.utils.TaskManager;
import com.telrodor.hud.utils.loadTitle;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Plugin and listener in one object: Bukkit calls onEnable and every event method on this
 * instance, so all handlers and player loops share the maps below.
 */
public class HUD extends JavaPlugin implements Listener {
	
	/**
	 * Internal server version name, such as "v1_16_R2", set in onEnable and compared against
	 * HUDSPList.
	 */
	public static String MCVersion;
	/**
	 * These three are read from the plugin description in HUDSetup.
	 */
	public static String HUDName;
	public static String HUDVersion;
	public static List<String> HUDAuthor;
	/**
	 * Material name passed to Material.matchMaterial wherever the clock is checked;
	 * refreshMaterials sets it.
	 */
	public static String clockMaterial;
	/**
	 * Sound enum constant name, resolved with Sound.valueOf, played when a mode ends because its
	 * item was dropped.
	 */
	public static String deactivateSound;
	
	// PlayerData Cache //
	HashMap<UUID, Integer> sneak = new HashMap<UUID, Integer>();
	/**
	 * Alongside the sneak-press count above, which climbs from 0 to 10, this is a countdown set to
	 * 4 on each counted press and lowered once every 20 loop ticks; lowering it from 1 clears the
	 * count, so an unfinished series expires after about four seconds.
	 */
	HashMap<UUID, Integer> deaction = new HashMap<UUID, Integer>();
	/**
	 * Latch, true from the tick a sneak press is counted until the player stops sneaking, so one
	 * held press counts once.
	 */
	HashMap<UUID, Boolean> slock = new HashMap<UUID, Boolean>();
	/**
	 * Active mode id; going by the messages, 1 clock, 2 coords, 3 nether calculator, 4 measure, 5
	 * find spawn point, 6 radar, 0 none.
	 */
	HashMap<UUID, Integer> pid = new HashMap<UUID, Integer>();
	/**
	 * Only read in modes 5 and 6: 1 draws the radar view, 2 the measure view; set to 0 when those
	 * modes end.
	 */
	HashMap<UUID, Integer> radarmode = new HashMap<UUID, Integer>();
	
	/**
	 * True for 15 ticks after a jump or click switch; both switch handlers return early while it
	 * is set.
	 */
	HashMap<UUID, Boolean> cooldown = new HashMap<UUID, Boolean>();
	
	/**
	 * Origin recorded on entering mode 4, passed to loadTitle.loadMeasure every tick and saved
	 * through FileManager so onload can restore it.
	 */
	HashMap<UUID, Integer> mx = new HashMap<UUID, Integer>();
	HashMap<UUID, Integer> my = new HashMap<UUID, Integer>();
	HashMap<UUID, Integer> mz = new HashMap<UUID, Integer>();
	/**
	 * Colour code per player, drawn again on join, on enable and on entering mode 5 or 6, and
	 * handed to the radar displays.
	 */
	HashMap<UUID, String> color = new HashMap<UUID, String>();
	
	/**
	 * Pool for randomColor, filled by loadColor; it must not be empty when randomColor runs.
	 */
	ArrayList<String> colors = new ArrayList<String>();
	
	/**
	 * Static, so entries added in HUDSetup are visible without the plugin instance; onEnable
	 * proceeds only for names listed here.
	 */
	public static ArrayList<String> HUDSPList = new ArrayList<String>();
	/**
	 * Filled in HUDSetup with the two oldest supported names; not read in this class.
	 */
	public static ArrayList<String> HUDOLDList = new ArrayList<String>();
	
	
	/**
	 * Captured when the plugin object is built, so both startup banners print that moment, not the
	 * current time.
	 */
	Date HUDDate = new Date();
	/**
	 * Day/month/year with a 24-hour clock.
	 */
	SimpleDateFormat HUDDateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm");
	
	/**
	 * Holds only the id of the most recently scheduled loop; startPlayerLoop hands it to
	 * TaskManager immediately after scheduling.
	 */
	private int LoopID;
	
	/**
	 * The version check gates all setup: the supported branch sets up files, starts the periodic
	 * file check, restores online players, resolves materials and registers listeners and
	 * commands; the other branch only logs a banner and disables the plugin.
	 */
	@Override
	public void onEnable() {
		
		// The server class's package is split on dots and part 3 taken, e.g.
		// "org.bukkit.craftbukkit.v1_16_R2" gives four parts and index 3 is "v1_16_R2"; a package
		// with fewer than four parts throws here.
		MCVersion = ((Object) (Bukkit.getServer())).getClass().getPackage().getName().split("\\.")[3];
		
		// HUDSetup fills HUDSPList, so it must run before the support check below. It also fills
		// the colour list that randomColor draws from.
		HUDSetup();
		
		// Exact string match, so any name not added in HUDSetup, e.g. "v1_17_R1", goes to the
		// disable branch.
		if(HUDSPList.contains(MCVersion)) {
		getServer().getConsoleSender().sendMessage(ChatColor.GOLD + "\n\n============= " + ChatColor.WHITE + "TelroDor HUD" + ChatColor.GOLD + " =====================" +
                                                    ChatColor.YELLOW + "\nHUD Support: " + ChatColor.GREEN + "true" +
				                                    ChatColor.YELLOW + "\nHUD Version: " + ChatColor.GREEN + HUDVersion +
		                                            ChatColor.YELLOW + "\nServer Version: " + ChatColor.WHITE + Bukkit.getServer().getVersion() +
		                                            ChatColor.YELLOW + "\nServer vName: " + ChatColor.WHITE + MCVersion +
		                                            ChatColor.YELLOW + "\nTime: " + ChatColor.WHITE + HUDDateFormat.format(HUDDate) + ChatColor.GOLD + "\n=============================================\n"); 
		// Setup File
		FileManager.SetupFolder();
		FileManager.SetupFile();
		
		// Setup HUD
		CheckFile();
		onload();
		// Called directly here because CheckFile's timer and the loops started by onload only run
		// on later ticks, so clockMaterial and deactivateSound are set before the loops first read
		// them.
		refreshMaterials();
		
		// Register_Listener & Command //
		getServer().getPluginManager().registerEvents(this, this);
		// Both commands must be declared in the plugin description, since getCommand returns null
		// for an undeclared name.
		getCommand("clock").setExecutor(new ClockCommand());
		getCommand("compass").setExecutor(new CompassCommand());
		} else {
			getServer().getConsoleSender().sendMessage(ChatColor.GOLD + "\n\n============= " + ChatColor.WHITE + "TelroDor HUD" + ChatColor.GOLD + " =====================" +
	                ChatColor.YELLOW + "\nHUD Support: " + ChatColor.RED + "false" +
	                ChatColor.YELLOW + "\nHUD Version: " + ChatColor.RED + HUDVersion +
   	                ChatColor.YELLOW + "\nServer Version: " + ChatColor.WHITE + Bukkit.getServer().getVersion() +
                    ChatColor.YELLOW + "\nServer vName: " + ChatColor.WHITE + MCVersion +
      	            ChatColor.YELLOW + "\nTime: " + ChatColor.WHITE + HUDDateFormat.format(HUDDate) + ChatColor.GOLD + "\n=============================================" + 
      	            ChatColor.RED + "\n\nPlease Report This to  " + ChatColor.AQUA + "https://discord.example/hud" + ChatColor.RED + " Discord HudSupport!!\n");
			// Registration only happens in the supported branch, so a disabled plugin leaves no
			// listener or command behind.
			getServer().getPluginManager().disablePlugin(this);
		}
	}
	
	/**
	 * Appends to the static lists, fills the colour pool and copies name, version and authors from
	 * the plugin description.
	 */
	private void HUDSetup() {
		HUDSPList.add("v1_11_R1");
		HUDSPList.add("v1_12_R1");
		HUDSPList.add("v1_13_R1");
		HUDSPList.add("v1_13_R2");
		HUDSPList.add("v1_14_R1");
		HUDSPList.add("v1_15_R1");
		HUDSPList.add("v1_16_R1");
		HUDSPList.add("v1_16_R2");
		
		HUDOLDList.add("v1_11_R1");
		HUDOLDList.add("v1_12_R1");
		
		loadColor();
		HUDName = this.getDescription().getName();
		HUDVersion = this.getDescription().getVersion();
		HUDAuthor = this.getDescription().getAuthors();
	}
	
	// Register Player
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		// PlayerState.register receives the state maps other than radarmode and color; the loop is
		// then started and a colour picked for the radar displays.
		Player p = e.getPlayer();
		PlayerState.register(p, sneak, deaction, cooldown, slock, pid, mx, my, mz);
		startPlayerLoop(p);
		color.put(p.getUniqueId(),randomColor());
	}
	
	// Unregister Player
	@EventHandler
	public void onQuit(PlayerQuitEvent e) {
		// Only the repeating loop is stopped here; the player's map entries are left in place.
		Player p = e.getPlayer();
		
		TaskManager HUDmgTask = new TaskManager(p.getUniqueId());
		// hasID guards the case where no loop id was stored for this player.
		if (HUDmgTask.hasID()) {
			HUDmgTask.stop();
		}
	}
	
	
	/**
	 * Schedules a task with no delay and a period of one tick for a single player; CountS and
	 * SneakS are fields of the anonymous Runnable, so each player's loop keeps its own tick
	 * counters.
	 */
	public void startPlayerLoop(Player p) {
		LoopID = Bukkit.getScheduler().scheduleSyncRepeatingTask(this, new Runnable() {
			int CountS;
			int SneakS = 0;
			
			@Override
			public void run() {
				// Activation happens later in the same tick the count reaches 10, and clearing it
				// at the start of the next tick lets a new series begin.
				if (sneak.get(p.getUniqueId()) >= 10) { sneak.put(p.getUniqueId(), 0); }
				
				// SneakS counts ticks of held sneaking with a compass in mode 5 or 6; 60 ticks is
				// three seconds at 20 ticks per second, and the view flips 1 to 2 or 2 to 1 with
				// SneakS reset to 0.
				if (SneakS == 60 && (pid.get(p.getUniqueId()).equals(5) || pid.get(p.getUniqueId()).equals(6))) {
					if (radarmode.get(p.getUniqueId()).equals(1)) {
					    radarmode.put(p.getUniqueId(), 2);
					    // The bass note is looked up by name because its constant differs between
					    // old and new servers; Sound.valueOf throws for a name the running enum
					    // lacks.
					    p.playSound(p.getLocation(), Sound.valueOf(HUDSystem.isOldVersion() ? "BLOCK_NOTE_BASS" : "BLOCK_NOTE_BLOCK_BASS"), 100, 0);
					    p.sendMessage(ChatColor.GREEN + "Selected Mode Measure!!");
					    SneakS = 0;
					} else if (radarmode.get(p.getUniqueId()).equals(2)) {
						radarmode.put(p.getUniqueId(), 1);
						p.playSound(p.getLocation(), Sound.valueOf(HUDSystem.isOldVersion() ? "BLOCK_NOTE_BASS" : "BLOCK_NOTE_BLOCK_BASS"), 100, 0);
						p.sendMessage(ChatColor.GREEN + "Selected Mode Radar!!");
						SneakS = 0;
					}
				    
			    }
				
				// CountS is raised at the end of each run, so this block runs on every 20th run.
				// Trace: after a press deaction is 4, then 3, 2, 1 at the next three passes; on
				// the fourth the value read is 1, the count is cleared and deaction becomes 0.
				if (CountS == 20) {
				    int Deaction = deaction.get(p.getUniqueId());
				    if (Deaction == 1) { sneak.put(p.getUniqueId(), 0); }
				    if (Deaction >= 1) { deaction.put(p.getUniqueId(), Deaction - 1); }
					CountS = 0;
				}
				
				// =========================================================================================================================
				
				if (sneak.get(p.getUniqueId()) >= 1) {
					// A started count is cancelled as soon as the main hand holds neither compass
					// nor clock, clearing count, countdown and latch together.
					if (!p.getInventory().getItemInMainHand().getType().equals(Material.matchMaterial("compass")) && !p.getInventory().getItemInMainHand().getType().equals(Material.matchMaterial(clockMaterial))) {
					    // Function Reset
					    sneak.put(p.getUniqueId(), 0);
					    deaction.put(p.getUniqueId(), 0);
					    slock.put(p.getUniqueId(), false);
				    }
				}
				
				if (!(sneak.get(p.getUniqueId()) >= 1 && deaction.get(p.getUniqueId()) == -1)) {
					
					// The clock bar needs a clock anywhere in the inventory, not only in hand;
					// outside the overworld loadNoClock is shown instead.
					if(p.getInventory().contains(Material.matchMaterial(clockMaterial))) {
						if (pid.get(p.getUniqueId()).equals(1)) {
							if (p.getWorld().getEnvironment().equals(World.Environment.NORMAL)) {
							    TitleAPI.sendActionBar(p, loadTitle.loadClock(p));
							} else {
							    TitleAPI.sendActionBar(p, loadTitle.loadNoClock());
							}
						}
					}
					
					
					// Compass modes likewise need a compass anywhere in the inventory; pid has one
					// value, so at most one mode branch below draws.
					if(p.getInventory().contains(Material.matchMaterial("compass"))) {
						
						    if (pid.get(p.getUniqueId()).equals(2)) {
							    TitleAPI.sendActionBar(p, loadTitle.loadCompass(p));
						    }
						
						    if (pid.get(p.getUniqueId()).equals(3)) {
				
						        // Mode 3 shows the position converted for the other dimension: the
						        // overworld gets loadNether, the nether loadOverworld, any other
						        // environment a message.
						        if (p.getWorld().getEnvironment().equals(World.Environment.NORMAL)) {
							        TitleAPI.sendActionBar(p, loadTitle.loadNether(p));
						        } else if (p.getWorld().getEnvironment().equals(World.Environment.NETHER)) {
							        TitleAPI.sendActionBar(p, loadTitle.loadOverworld(p));
						        } else {
							        TitleAPI.sendActionBar(p, ChatColor.RED + "Can not use in The End World!!");
						        }
						
						    }
						
						    if (pid.get(p.getUniqueId()).equals(4)) {
							    TitleAPI.sendActionBar(p, loadTitle.loadMeasure(p, mx.get(p.getUniqueId()), my.get(p.getUniqueId()), mz.get(p.getUniqueId())));
						    }
						
						    // Drawn only while SneakS is 0, so during a held sneak the countdown
						    // below owns the bar; the compass target is reset every tick to the
						    // point from SpawnPoint.
						    if (pid.get(p.getUniqueId()).equals(5) && SneakS == 0) {
							    Location loc = new Location(p.getWorld(), SpawnPoint.X(p), SpawnPoint.Y(p), SpawnPoint.Z(p));
							    p.setCompassTarget(loc);
							    
							    if (radarmode.get(p.getUniqueId()).equals(1)) {
                                    TitleAPI.sendActionBar(p, Radar.show(p, SpawnPoint.X(p), SpawnPoint.Z(p), "Spawn", color.get(p.getUniqueId())));
							    } else if (radarmode.get(p.getUniqueId()).equals(2)) {
								    TitleAPI.sendActionBar(p, loadTitle.loadSpawnMeasure(p, SpawnPoint.X(p), SpawnPoint.Z(p)));
								}
						    }
						    
						    // Mode 6 points at the position held in RadarData, filled by
						    // RadarSetup or onload.
						    if (pid.get(p.getUniqueId()).equals(6) && SneakS == 0) {
							    Location loc = new Location(p.getWorld(), RadarData.get_radar_x(p), RadarData.get_radar_y(p), RadarData.get_radar_z(p));
							    p.setCompassTarget(loc);
							    
							    if (radarmode.get(p.getUniqueId()).equals(1)) {
								    TitleAPI.sendActionBar(p, Radar.show(p, RadarData.get_radar_x(p), RadarData.get_radar_z(p), RadarData.get_radar_name(p), color.get(p.getUniqueId())));
							    } else if (radarmode.get(p.getUniqueId()).equals(2)) {
								    TitleAPI.sendActionBar(p, loadTitle.loadRadarMeasure(p, RadarData.get_radar_x(p), RadarData.get_radar_z(p), RadarData.get_radar_name(p), color.get(p.getUniqueId())));
								}
						    }
						    
						    // Countdown is 3 - SneakS/20 in integer division: SneakS 1 to 19 shows
						    // 3, 20 to 39 shows 2, 40 to 59 shows 1, and at 60 the toggle above
						    // fires.
						    if (pid.get(p.getUniqueId()).equals(6) && SneakS != 0) {
						    	if (radarmode.get(p.getUniqueId()).equals(1)) {
						    		TitleAPI.sendActionBar(p, ChatColor.GREEN + "Switch to Measure Mode in " + ChatColor.GOLD + (3-SneakS/20) + "s");
						    	} else {
						    	    TitleAPI.sendActionBar(p, ChatColor.GREEN + "Switch to Radar Mode in " + ChatColor.GOLD + (3-SneakS/20) + "s");
						    	}
						    } else if (pid.get(p.getUniqueId()).equals(5) && SneakS != 0) {
						    	if (radarmode.get(p.getUniqueId()).equals(1)) {
						    		TitleAPI.sendActionBar(p, ChatColor.GREEN + "Switch to Measure Mode in " + ChatColor.GOLD + (3-SneakS/20) + "s");
						    	} else {
						    	    TitleAPI.sendActionBar(p, ChatColor.GREEN + "Switch to Radar Mode in " + ChatColor.GOLD + (3-SneakS/20) + "s");
						    	}
						    }
					}
				}

				// =========================================================================================================================
				
				if (p.isSneaking() && !p.isFlying()) {
					// Only the first tick of a press raises the count; each counted press also
					// sets deaction back to 4, restarting the expiry. Flying players never reach
					// this, by the outer check.
					if (!slock.get(p.getUniqueId())) {
						if (p.getInventory().getItemInMainHand().getType().equals(Material.matchMaterial("compass")) || p.getInventory().getItemInMainHand().getType().equals(Material.matchMaterial(clockMaterial))) {
							int Sneak = sneak.get(p.getUniqueId());
							sneak.put(p.getUniqueId(), Sneak + 1);
						
							deaction.put(p.getUniqueId(), 4);
						
							slock.put(p.getUniqueId(), true);
						}
					}
					
					if (p.getInventory().getItemInMainHand().getType().equals(Material.matchMaterial("compass"))) {
							// SneakS grows only with a compass in hand in mode 5 or 6, and any
							// tick without sneaking clears it below.
							if (pid.get(p.getUniqueId()).equals(5) || pid.get(p.getUniqueId()).equals(6)) {
							    SneakS += 1;
							}
						
					}
				}
				
				// Clearing slock here is what allows the next press to be counted.
				if (!p.isSneaking()) {
					slock.put(p.getUniqueId(), false);
					SneakS = 0;
				}
				
				// The progress titles and the activation at 10 only run when
				// FileManager.getDefaultBar() is on; the counting above runs regardless.
				if (FileManager.getDefaultBar()) {
					// Coords
				    if (p.getInventory().getItemInMainHand().getType().equals(Material.matchMaterial("compass")) && pid.get(p.getUniqueId()) <= 2) {
						// Together with the pid <= 2 test, compass activation applies only from
						// modes below 2, such as 0 and 1; in modes 3 to 6 a compass count shows
						// nothing here.
						if (!pid.get(p.getUniqueId()).equals(2)) {
						
						    // deaction 1 is tested before the count, so in the last second before
						    // expiry the reset title replaces the count title, e.g. three presses
						    // followed by three idle seconds show the reset title.
						    if (deaction.get(p.getUniqueId()) == 1) { TitleAPI.sendActionBar(p, loadTitle.SneakCoordsReset()); }
						    else if (sneak.get(p.getUniqueId()) == 1) { TitleAPI.sendActionBar(p, loadTitle.SneakCoordsOne()); }
						    else if (sneak.get(p.getUniqueId()) == 2) { TitleAPI.sendActionBar(p, loadTitle.SneakCoordsTwo()); }
						    else if (sneak.get(p.getUniqueId()) == 3) { TitleAPI.sendActionBar(p, loadTitle.SneakCoordsThree()); }
						    else if (sneak.get(p.getUniqueId()) == 4) { TitleAPI.sendActionBar(p, loadTitle.SneakCoordsFour()); }
						    else if (sneak.get(p.getUniqueId()) == 5) { TitleAPI.sendActionBar(p, loadTitle.SneakCoordsFive()); }
						    else if (sneak.get(p.getUniqueId()) == 6) { TitleAPI.sendActionBar(p, loadTitle.SneakCoordsSix()); }
						    else if (sneak.get(p.getUniqueId()) == 7) { TitleAPI.sendActionBar(p, loadTitle.SneakCoordsSeven()); }
						    else if (sneak.get(p.getUniqueId()) == 8) { TitleAPI.sendActionBar(p, loadTitle.SneakCoordsEight()); }
						    else if (sneak.get(p.getUniqueId()) == 9) { TitleAPI.sendActionBar(p, loadTitle.SneakCoordsNine()); }
						    else if (sneak.get(p.getUniqueId()) == 10) {
							    // Action SneakCoords
							    TitleAPI.sendActionBar(p, loadTitle.SneakCoordsTen());
							
							    // On the tenth press: deaction 0 stops the expiry, id 2 is saved
							    // and set, so later ticks skip this block; the count itself is
							    // cleared at the start of the next tick.
							    deaction.put(p.getUniqueId(), 0);
							    FileManager.saveID(p, 2);
							    pid.put(p.getUniqueId(), 2);
							    p.playSound(p.getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 100, 2);
							    p.sendMessage(ChatColor.GREEN + "Coords has been activated!!");
							
							    if (FileManager.getShowONOFF(p)) {
								    getServer().getConsoleSender().sendMessage(ChatColor.GOLD + p.getName() + ChatColor.GREEN + " is Activated Coords!!");
							    }
							
							    TitleAPI.sendActionBar(p, " ");
						    }
						
					    }
				    }
					// Clock
					if (p.getInventory().getItemInMainHand().getType().equals(Material.matchMaterial(clockMaterial))) {
					
						// Unlike the compass branch, clock activation applies from any mode other
						// than 1, including the compass modes.
						if (!pid.get(p.getUniqueId()).equals(1) && !pid.get(p.getUniqueId()).equals(1)) {
					
						    if (deaction.get(p.getUniqueId()) == 1) { TitleAPI.sendActionBar(p, loadTitle.SneakClockReset()); }
						    else if (sneak.get(p.getUniqueId()) == 1) { TitleAPI.sendActionBar(p, loadTitle.SneakClockOne()); }
						    else if (sneak.get(p.getUniqueId()) == 2) { TitleAPI.sendActionBar(p, loadTitle.SneakClockTwo()); }
						    else if (sneak.get(p.getUniqueId()) == 3) { TitleAPI.sendActionBar(p, loadTitle.SneakClockThree()); }
						    else if (sneak.get(p.getUniqueId()) == 4) { TitleAPI.sendActionBar(p, loadTitle.SneakClockFour()); }
						    else if (sneak.get(p.getUniqueId()) == 5) { TitleAPI.sendActionBar(p, loadTitle.SneakClockFive()); }
						    else if (sneak.get(p.getUniqueId()) == 6) { TitleAPI.sendActionBar(p, loadTitle.SneakClockSix()); }
						    else if (sneak.get(p.getUniqueId()) == 7) { TitleAPI.sendActionBar(p, loadTitle.SneakClockSeven()); }
						    else if (sneak.get(p.getUniqueId()) == 8) { TitleAPI.sendActionBar(p, loadTitle.SneakClockEight()); }
						    else if (sneak.get(p.getUniqueId()) == 9) { TitleAPI.sendActionBar(p, loadTitle.SneakClockNine()); }
						    else if (sneak.get(p.getUniqueId()) == 10) {
							    // Action SneakClock
							    TitleAPI.sendActionBar(p, loadTitle.SneakClockTen());
						    
							    // Same steps as the coords activation, with id 1.
							    deaction.put(p.getUniqueId(), 0);
							    FileManager.saveID(p, 1);
							    pid.put(p.getUniqueId(), 1);
							    p.playSound(p.getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 100, 2);
							    p.sendMessage(ChatColor.GREEN + "Clock has been activated!!");
							    
							    if (FileManager.getShowONOFF(p)) {
								    getServer().getConsoleSender().sendMessage(ChatColor.GOLD + p.getName() + ChatColor.GREEN + " is Activated Clock!!");
							    }
							
							    TitleAPI.sendActionBar(p, " ");
						    }
					    }
				    }
				}
				// Raised after all checks, so CountS equals 20 on the twenty-first run and on
				// every 20th run after that.
				CountS += 1;
			}
		}, 0L, 1L);
		// The loop's scheduler id is stored under the player's UUID at once, so onQuit stops this
		// player's loop through TaskManager even when two loops start in one tick.
		new TaskManager(p.getUniqueId()).setID(LoopID);
	}
	
	// Drop Item
	@EventHandler
	public void onDropItem(PlayerDropItemEvent e) {
		// A mode only ends when the dropped item is a clock or compass and no item of that type
		// remains in the inventory; a player holding a second compass keeps the mode.
		Player p = e.getPlayer();
		Item drop = e.getItemDrop();
		
		// A clock drop only ends mode 1.
		if (drop.getItemStack().getType().equals(Material.matchMaterial(clockMaterial)) && !p.getInventory().contains(Material.matchMaterial(clockMaterial))) {
		if (pid.get(p.getUniqueId()).equals(1)) {
			pid.put(p.getUniqueId(), 0);
			FileManager.saveID(p, 0);
			sneak.put(p.getUniqueId(), 0);
			p.playSound(p.getLocation(), Sound.valueOf(deactivateSound), 100, 0);
			p.sendMessage(ChatColor.RED + "Clock has been deactivate!!");
			
			if (FileManager.getShowONOFF(p)) {
				getServer().getConsoleSender().sendMessage(ChatColor.GOLD + p.getName() + ChatColor.RED + " is Deactivated Clock!!");
			}
		}   } // Check Have Clock Again!!
		
		// A compass drop ends whichever of modes 2 to 6 is active; each branch sets pid to 0, so
		// at most one of them matches.
		if (drop.getItemStack().getType().equals(Material.matchMaterial("compass")) && !p.getInventory().contains(Material.matchMaterial("compass"))) {
		  if (pid.get(p.getUniqueId()).equals(2)) {
			pid.put(p.getUniqueId(), 0);
			FileManager.saveID(p, 0);
			sneak.put(p.getUniqueId(), 0);
			p.playSound(p.getLocation(), Sound.valueOf(deactivateSound), 100, 0);
			p.sendMessage(ChatColor.RED + "Coords has been deactivated!!");
			
			if (FileManager.getShowONOFF(p)) {
				getServer().getConsoleSender().sendMessage(ChatColor.GOLD + p.getName() + ChatColor.RED + " is Deactivated Coords!!");
			}
		  }
		  
		  if (pid.get(p.getUniqueId()).equals(3)) {
			pid.put(p.getUniqueId(), 0);
			FileManager.saveID(p, 0);
			sneak.put(p.getUniqueId(), 0);
			p.playSound(p.getLocation(), Sound.valueOf(deactivateSound), 100, 0);
			p.sendMessage(ChatColor.RED + "Nether Calculator has been deactivated!!");
			
			if (FileManager.getShowONOFF(p)) {
				getServer().getConsoleSender().sendMessage(ChatColor.GOLD + p.getName() + ChatColor.RED + " is Deactivated Nether Calculator!!");
			}
		  }
		  
		  if (pid.get(p.getUniqueId()).equals(4)) {
			pid.put(p.getUniqueId(), 0);
			FileManager.saveID(p, 0);
			sneak.put(p.getUniqueId(), 0);
			p.playSound(p.getLocation(), Sound.valueOf(deactivateSound), 100, 0);
			p.sendMessage(ChatColor.RED + "Measure Mode has been deactivated!!");
			
			if (FileManager.getShowONOFF(p)) {
				getServer().getConsoleSender().sendMessage(ChatColor.GOLD + p.getName() + ChatColor.RED + " is Deactivated Measure Mode!!");
			}
		  }
		  
		  if (pid.get(p.getUniqueId()).equals(5)) {
			pid.put(p.getUniqueId(), 0);
			FileManager.saveID(p, 0);
			sneak.put(p.getUniqueId(), 0);
			// Modes 5 and 6 also set radarmode back to 0.
			radarmode.put(p.getUniqueId(), 0);
			p.playSound(p.getLocation(), Sound.valueOf(deactivateSound), 100, 0);
			p.sendMessage(ChatColor.RED + "Find SpawnPoint has been deactivated!!");
			
			if (FileManager.getShowONOFF(p)) {
				getServer().getConsoleSender().sendMessage(ChatColor.GOLD + p.getName() + ChatColor.RED + " is Deactivated Find SpawnPoint!!");
			}
		  }
		  
		  if (pid.get(p.getUniqueId()).equals(6)) {
			pid.put(p.getUniqueId(), 0);
			FileManager.saveID(p, 0);
			sneak.put(p.getUniqueId(), 0);
			radarmode.put(p.getUniqueId(), 0);
			p.playSound(p.getLocation(), Sound.valueOf(deactivateSound), 100, 0);
			p.sendMessage(ChatColor.RED + "Radar Mode has been deactivated!!");
			
			if (FileManager.getShowONOFF(p)) {
				getServer().getConsoleSender().sendMessage(ChatColor.GOLD + p.getName() + ChatColor.RED + " is Deactivated Radar Mode!!");
			}
		  }
		
		} // Check Have Compass Again!!
	}
	
	/**
	 * Any upward move while not flying counts as a jump. A held compass steps the mode 2 to 3 to 4
	 * to 5, then 5 to 6 or back to 2, and 6 to 2; each branch returns, so one event moves one
	 * step, and the 15-tick cooldown stops further move events in that window from stepping again.
	 * Modes 0 and 1 are not changed here.
	 */
	@EventHandler
	public void onJump(PlayerMoveEvent e) {		
		Player p = e.getPlayer();
		
		if (e.getTo().getY() > e.getFrom().getY() && !p.isFlying()) {
			// Needs jump switching enabled through FileManager and HUDSystem reporting a switch
			// method on.
			if (FileManager.SwitchWithJump() && HUDSystem.isOneSwitchOn()) {
				if (cooldown.get(p.getUniqueId()).equals(true)) { return; }
				if (p.getInventory().getItemInMainHand().getType().equals(Material.matchMaterial("compass"))) {
					// Find Nether Calculator
					if (pid.get(p.getUniqueId()).equals(2)) {
						PlayerState.setid(p, pid, 3);
						sneak.put(p.getUniqueId(), 0);
						p.playSound(p.getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 100, 2);
						p.sendMessage(ChatColor.GREEN + "Nether Calculator has been activated!!");
						if (FileManager.getShowONOFF(p)) {
							getServer().getConsoleSender().sendMessage(ChatColor.GOLD + p.getName() + ChatColor.GREEN + " is Activated Nether Calculator!!");
						}
						cooldown.put(p.getUniqueId(), true); //Cooldown True
						resetCooldownLater(p);
						return;
					}
					// Find Measure Mode
					if (pid.get(p.getUniqueId()).equals(3)) {
						PlayerState.setid(p, pid, 4);
						// The position from Coords is kept in the maps for the loop and saved
						// through FileManager so onload can restore mode 4.
						mx.put(p.getUniqueId(), Coords.X(p));
						my.put(p.getUniqueId(), Coords.Y(p));
						mz.put(p.getUniqueId(), Coords.Z(p));
						FileManager.saveMX(p, Coords.X(p));
						FileManager.saveMY(p, Coords.Y(p));
						FileManager.saveMZ(p, Coords.Z(p));
						sneak.put(p.getUniqueId(), 0);
						p.playSound(p.getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 100, 2);
						p.sendMessage(ChatColor.GREEN + "Measure Mode has been activated!!");
						if (FileManager.getShowONOFF(p)) {
							getServer().getConsoleSender().sendMessage(ChatColor.GOLD + p.getName() + ChatColor.GREEN + " is Activated Measure Mode!!");
						}
						cooldown.put(p.getUniqueId(), true); //Cooldown True
						resetCooldownLater(p);
						return;
					}
					
					// Find SpawnPoint
					if (pid.get(p.getUniqueId()).equals(4)) {
						// Entering mode 5 picks a fresh colour and starts in radar view 1.
						PlayerState.setid(p, pid, 5);
						sneak.put(p.getUniqueId(), 0);
						color.put(p.getUniqueId(), randomColor());
						radarmode.put(p.getUniqueId(), 1);
						p.playSound(p.getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 100, 2);
						p.sendMessage(ChatColor.GREEN + "Find SpawnPoint has been activated!!");
						if (FileManager.getShowONOFF(p)) {
							getServer().getConsoleSender().sendMessage(ChatColor.GOLD + p.getName() + ChatColor.GREEN + " is Activated Find SpawnPoint!!");
						}
						cooldown.put(p.getUniqueId(), true); //Cooldown True
						resetCooldownLater(p);
						return;
					}
					
					if (pid.get(p.getUniqueId()).equals(5)) {
						// Check Radar By Item Name
					    if (p.getItemInHand().getItemMeta().getDisplayName() == null || p.getItemInHand().getItemMeta().getDisplayName().isEmpty()) {
						    // A compass without a display name has no radar entry to load, so mode
						    // 5 goes back to coords instead of on to 6.
						    PlayerState.setid(p, pid, 2);
						    sneak.put(p.getUniqueId(), 0);
						    p.playSound(p.getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 100, 2);
							p.sendMessage(ChatColor.GREEN + "Coords has been activated!!");
							if (FileManager.getShowONOFF(p)) {
								getServer().getConsoleSender().sendMessage(ChatColor.GOLD + p.getName() + ChatColor.GREEN + " is Activated Coords!!");
							}
							cooldown.put(p.getUniqueId(), true); //Cooldown True
							resetCooldownLater(p);
							return;
					    }
						// Find Radar Mode
						    PlayerState.setid(p, pid, 6);
						    // Radar mode loads the entry named after the held compass through
						    // RadarSetup, after the id is already set.
						    sneak.put(p.getUniqueId(), 0);
						    color.put(p.getUniqueId(), randomColor());
						    radarmode.put(p.getUniqueId(), 1);
						    p.playSound(p.getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 100, 2);
						    // Radar Setup
						    RadarSetup(p);
						    p.sendMessage(ChatColor.GREEN + "Radar Mode has been activated!!");
						    if (FileManager.getShowONOFF(p)) {
						    	getServer().getConsoleSender().sendMessage(ChatColor.GOLD + p.getName() + ChatColor.GREEN + " is Activated Radar Mode!!");
						    }
						    cooldown.put(p.getUniqueId(), true); //Cooldown True
						    resetCooldownLater(p);
						    return;
					}
					
					// Mode 6 wraps back to coords, closing the cycle.
					if (pid.get(p.getUniqueId()).equals(6)) {
						PlayerState.setid(p, pid, 2);
						sneak.put(p.getUniqueId(), 0);
						p.playSound(p.getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 100, 2);
						p.sendMessage(ChatColor.GREEN + "Coords has been activated!!");
						if (FileManager.getShowONOFF(p)) {
							getServer().getConsoleSender().sendMessage(ChatColor.GOLD + p.getName() + ChatColor.GREEN + " is Activated Coords!!");
						}
						cooldown.put(p.getUniqueId(), true); //Cooldown True
						resetCooldownLater(p);
						return;
					}
					
				}
			}
		}
	}
	
	/**
	 * Same cycle as onJump for right-clicks on air or a block, gated by click switching; both
	 * handlers share the cooldown map, so a jump and a click within 15 ticks move only one step.
	 */
	@EventHandler
	public void onClick(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		Action a = e.getAction();
		
		if (a.equals(Action.RIGHT_CLICK_AIR) || a.equals(Action.RIGHT_CLICK_BLOCK)) {
			if (FileManager.SwitchWithClick() && HUDSystem.isOneSwitchOn()) {
				if (cooldown.get(p.getUniqueId()).equals(true)) { return; }
				if (p.getInventory().getItemInMainHand().getType().equals(Material.matchMaterial("compass"))) {
		
					// Find Nether Calculator
					if (pid.get(p.getUniqueId()).equals(2)) {
						PlayerState.setid(p, pid, 3);
						sneak.put(p.getUniqueId(), 0);
						p.playSound(p.getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 100, 2);
						p.sendMessage(ChatColor.GREEN + "Nether Calculator has been activated!!");
						if (FileManager.getShowONOFF(p)) {
							getServer().getConsoleSender().sendMessage(ChatColor.GOLD + p.getName() + ChatColor.GREEN + " is Activated Nether Calculator!!");
						}
						cooldown.put(p.getUniqueId(), true); //Cooldown True
						resetCooldownLater(p);
						return;
					}
					// Find Measure Mode
					if (pid.get(p.getUniqueId()).equals(3)) {
						PlayerState.setid(p, pid, 4);
						mx.put(p.getUniqueId(), Coords.X(p));
						my.put(p.getUniqueId(), Coords.Y(p));
						mz.put(p.getUniqueId(), Coords.Z(p));
						FileManager.saveMX(p, Coords.X(p));
						FileManager.saveMY(p, Coords.Y(p));
						FileManager.saveMZ(p, Coords.Z(p));
						sneak.put(p.getUniqueId(), 0);
						p.playSound(p.getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 100, 2);
						p.sendMessage(ChatColor.GREEN + "Measure Mode has been activated!!");
						if (FileManager.getShowONOFF(p)) {
							getServer().getConsoleSender().sendMessage(ChatColor.GOLD + p.getName() + ChatColor.GREEN + " is Activated Measure Mode!!");
						}
						cooldown.put(p.getUniqueId(), true); //Cooldown True
						resetCooldownLater(p);
						return;
					}
					
					// Find SpawnPoint
					if (pid.get(p.getUniqueId()).equals(4)) {
						PlayerState.setid(p, pid, 5);
						sneak.put(p.getUniqueId(), 0);
						color.put(p.getUniqueId(), randomColor());
						radarmode.put(p.getUniqueId(), 1);
						p.playSound(p.getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 100, 2);
						p.sendMessage(ChatColor.GREEN + "Find SpawnPoint has been activated!!");
						if (FileManager.getShowONOFF(p)) {
							getServer().getConsoleSender().sendMessage(ChatColor.GOLD + p.getName() + ChatColor.GREEN + " is Activated Find SpawnPoint!!");
						}
						cooldown.put(p.getUniqueId(), true); //Cooldown True
						resetCooldownLater(p);
						return;
					}
					
					if (pid.get(p.getUniqueId()).equals(5)) {
						// Check Radar By Item Name
						if (p.getItemInHand().getItemMeta().getDisplayName() == null || p.getItemInHand().getItemMeta().getDisplayName().isEmpty()) {
							PlayerState.setid(p, pid, 2);
							sneak.put(p.getUniqueId(), 0);
							p.playSound(p.getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 100, 2);
							p.sendMessage(ChatColor.GREEN + "Coords has been activated!!");
							if (FileManager.getShowONOFF(p)) {
								getServer().getConsoleSender().sendMessage(ChatColor.GOLD + p.getName() + ChatColor.GREEN + " is Activated Coords!!");
							}
							cooldown.put(p.getUniqueId(), true); //Cooldown True
							resetCooldownLater(p);
							return;
						}
						// Find Radar Mode
						PlayerState.setid(p, pid, 6);
						sneak.put(p.getUniqueId(), 0);
						color.put(p.getUniqueId(), randomColor());
						radarmode.put(p.getUniqueId(), 1);
						p.playSound(p.getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 100, 2);
						// Radar Setup
						RadarSetup(p);
						p.sendMessage(ChatColor.GREEN + "Radar Mode has been activated!!");
						if (FileManager.getShowONOFF(p)) {
							getServer().getConsoleSender().sendMessage(ChatColor.GOLD + p.getName() + ChatColor.GREEN + " is Activated Radar Mode!!");
						}
						cooldown.put(p.getUniqueId(), true); //Cooldown True
						resetCooldownLater(p);
						return;
					}
					
					if (pid.get(p.getUniqueId()).equals(6)) {
						PlayerState.setid(p, pid, 2);
						sneak.put(p.getUniqueId(), 0);
						p.playSound(p.getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 100, 2);
						p.sendMessage(ChatColor.GREEN + "Coords has been activated!!");
						if (FileManager.getShowONOFF(p)) {
							getServer().getConsoleSender().sendMessage(ChatColor.GOLD + p.getName() + ChatColor.GREEN + " is Activated Coords!!");
						}
						cooldown.put(p.getUniqueId(), true); //Cooldown True
						resetCooldownLater(p);
						return;
					}
				
				}
			}
		}
	}
	
	// Anvil Get Coords!!
	
	@EventHandler
	public void onAnvil(PlayerInteractEvent e) {
		// Bukkit also delivers this event to onClick; the two handlers act on it independently.
		Action a = e.getAction();
		// Only block right-clicks are handled, which is the action for which getClickedBlock has a
		// block.
		if (a.equals(Action.RIGHT_CLICK_BLOCK)) {
		if (e.getClickedBlock().getType().name().endsWith("ANVIL")) {
			// Remembers the block position of the last anvil the player right-clicked, chipped and
			// damaged ones too. The anvil result handler writes these values into the compass lore.
			RadarData.set_Radar_savex(e.getPlayer(), e.getClickedBlock().getX());
			RadarData.set_Radar_savey(e.getPlayer(), e.getClickedBlock().getY());
			RadarData.set_Radar_savez(e.getPlayer(), e.getClickedBlock().getZ());
		} else { return; }
		}
	}
	
	/**
	 * Acts on a click at the result slot of an anvil whose result is a renamed compass: the name
	 * goes to RadarData.setup and the result is replaced by a new compass with that name and the
	 * saved X/Y/Z lore.
	 */
	@EventHandler
	public void onAnvil(InventoryClickEvent e) {
		Player p = (Player) e.getWhoClicked();
		
	    // Empty slots, null or AIR, return before any type check.
	    if (e.getCurrentItem() == null) { return; }
	    if (e.getCurrentItem().getType() == Material.AIR) { return; }
	    
	    if (e.getInventory().getType() == InventoryType.ANVIL && e.getSlotType() == InventoryType.SlotType.RESULT) {
	    	if (e.getCurrentItem().getType().equals(Material.COMPASS)) {
	    		// A null or empty display name leaves the result unchanged.
	    		if (e.getCurrentItem().getItemMeta().getDisplayName() != null) { if (!e.getCurrentItem().getItemMeta().getDisplayName().isEmpty()) {
	    			RadarData.setup(p, e.getCurrentItem().getItemMeta().getDisplayName());
	    			// Built fresh from type and amount, so only name and lore carry over from the
	    			// original result.
	    			ItemStack item = new ItemStack(Material.COMPASS, e.getCurrentItem().getAmount());
	    			ItemMeta meta = item.getItemMeta();
	    			meta.setDisplayName(e.getCurrentItem().getItemMeta().getDisplayName());
	                ArrayList<String> lore = new ArrayList<>();
	                // Values come from the last anvil the player right-clicked, recorded in
	                // onAnvil(PlayerInteractEvent).
	                lore.add(ChatColor.GOLD + "Save X: " + ChatColor.GREEN + RadarData.get_Radar_savex(p));
	                lore.add(ChatColor.GOLD + "Save Y: " + ChatColor.GREEN + RadarData.get_Radar_savey(p));
	                lore.add(ChatColor.GOLD + "Save Z: " + ChatColor.GREEN + RadarData.get_Radar_savez(p));
	                meta.setLore(lore);
	                item.setItemMeta(meta);
	                // Set Item To Anvil Again
	                e.setCurrentItem(item);
	    		} }
	    	} else { return; }
	    } else { return; }
	}
	
	/**
	 * Starts with no delay and repeats every 200 ticks, ten seconds at 20 ticks per second,
	 * re-running folder and file setup, warning while no switch method is on, and re-resolving the
	 * material and sound names.
	 */
	private void CheckFile() {
		new BukkitRunnable() {
			public void run() {
				FileManager.SetupFolder();
				FileManager.SetupFile();
				
				if (!HUDSystem.isOneSwitchOn()) {
				    Bukkit.getConsoleSender().sendMessage(ChatColor.GOLD + "Warn!!" + ChatColor.DARK_GRAY + " | " + ChatColor.RED + "Switch Function Service is stop!!");
				    Bukkit.getConsoleSender().sendMessage(ChatColor.RED + "Please choose one jump or click to switch function!!");
				}
				
				refreshMaterials();
			}
		}.runTaskTimer(this, 0, 200);
	}
	
	/**
	 * Covers players already online when the plugin enables, for whom onJoin never fires: each
	 * gets fresh counters, the saved mode id and the extra data modes 4 and 6 need, then a loop.
	 */
	private void onload() {
		for(Player all: Bukkit.getOnlinePlayers()) {
			FileManager.SetupData(all);
			sneak.put(all.getUniqueId(), 0);
			cooldown.put(all.getUniqueId(), false);
			deaction.put(all.getUniqueId(), 0);
			slock.put(all.getUniqueId(), false);
			pid.put(all.getUniqueId(), FileManager.getID(all));
			
			// The origin is loaded only for mode 4, the only mode that reads it.
			if (pid.get(all.getUniqueId()).equals(4)) {
				mx.put(all.getUniqueId(),FileManager.getMX(all));
				my.put(all.getUniqueId(),FileManager.getMY(all));
				mz.put(all.getUniqueId(),FileManager.getMZ(all));
			}
			
			// Modes 5 and 6 start in radar view 1, the rest at 0; the mode 6 branch below sets 1
			// again itself.
			if (pid.get(all.getUniqueId()).equals(5)) {
				radarmode.put(all.getUniqueId(), 1);
			} else { radarmode.put(all.getUniqueId(), 0); }
			
			// Mode 6 reloads the radar name recorded by saveUseRadar, then that entry's
			// coordinates.
			if (pid.get(all.getUniqueId()).equals(6)) {
				RadarData.set_Radar_name(all, FileManager.getRadarUse(all));
				RadarData.set_Radar_x(all, FileManager.getRadarX(all, RadarData.get_radar_name(all)));
				RadarData.set_Radar_y(all, FileManager.getRadarY(all, RadarData.get_radar_name(all)));
				RadarData.set_Radar_z(all, FileManager.getRadarZ(all, RadarData.get_radar_name(all)));
				radarmode.put(all.getUniqueId(), 1);
			}
			color.put(all.getUniqueId(),randomColor());
			startPlayerLoop(all);
		}
	}
	
	/**
	 * 15 ticks is 0.75 seconds at 20 ticks per second; until then the switch handlers ignore this
	 * player.
	 */
	private void resetCooldownLater(Player p) {
		new BukkitRunnable() {
			
			@Override
			public void run() {
				cooldown.put(p.getUniqueId(), false);
			}
		}.runTaskLater(this, 15 ); // 0.75 sec true
	}
	
	// Resolves the clock material and deactivate sound names for this server version
	private void refreshMaterials() {
		// Runs at enable and on every CheckFile pass.
		boolean oldVersion = HUDSystem.isOldVersion();
		clockMaterial = HUDSystem.getClockKey(oldVersion);
		deactivateSound = HUDSystem.getTeleportSoundKey(oldVersion);
	}
	
	/**
	 * Uniform pick from the pool: with eight entries nextInt(8) yields 0 to 7, e.g. 2 returns
	 * "&2". On an empty pool nextInt(0) throws IllegalArgumentException, so loadColor must run
	 * first, as HUDSetup ensures.
	 */
	private String randomColor() {
		int color = colors.size();
		int ran = new Random().nextInt(color);
        String text = colors.get(ran);
		return text;
	}
	
	/**
	 * Eight colour codes in the ampersand form.
	 */
	private void loadColor() {
		colors.add("&6");
		colors.add("&e");
		colors.add("&2");
		colors.add("&a");
		colors.add("&b");
		colors.add("&3");
		colors.add("&9");
		colors.add("&d");
	}
	
	/**
	 * Uses the held item's display name as the radar key, loads that entry's X, Y and Z from
	 * FileManager into RadarData, and records the name with saveUseRadar so onload can restore
	 * mode 6; the callers only reach it with a named compass in hand.
	 */
	private void RadarSetup(Player p) {
    	RadarData.set_Radar_name(p, p.getItemInHand().getItemMeta().getDisplayName());
		RadarData.set_Radar_x(p, FileManager.getRadarX(p, RadarData.get_radar_name(p)));
	    RadarData.set_Radar_y(p, FileManager.getRadarY(p, RadarData.get_radar_name(p)));
	    RadarData.set_Radar_z(p, FileManager.getRadarZ(p, RadarData.get_radar_name(p)));
	    FileManager.saveUseRadar(p, RadarData.get_radar_name(p));
	}
}

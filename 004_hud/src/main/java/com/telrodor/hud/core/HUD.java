/*
 * Runs a per-player action-bar display that shows either the in-game day and time or the block
 * coordinates and facing. Each mode is switched on by crouching ten times while holding a clock or
 * a compass. Every online or joining player gets zeroed map entries and their own repeating task,
 * run each tick. That task counts crouches, ages the count once per second, draws a ten-segment
 * progress bar while the item is held, and on the tenth crouch stores the mode in pid. Dropping
 * the matching item sets the mode back to none. The maps are shared between the event handlers and
 * all players' tasks, which all run on the server thread.
 */
package com.telrodor.hud.core;

import com.telrodor.hud.commands.ClockCommand;
import com.telrodor.hud.commands.CompassCommand;
import com.telrodor.hud.utils.ActionBar;
import com.telrodor.hud.utils.HUDTask;
import com.telrodor.hud.utils.PlayerUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class HUD extends JavaPlugin implements Listener{

	// active display per player: 0 = none, 1 = clock, 2 = coords
	HashMap<UUID, Integer> pid = new HashMap<UUID,Integer>();
	// number of crouches counted towards activation
	HashMap<UUID, Integer> sneak = new HashMap<UUID,Integer>();
	// seconds left before the crouch count expires (-1 = just expired)
	HashMap<UUID, Integer> sneakt = new HashMap<UUID, Integer>();
	// players currently holding sneak, so one crouch counts once
	ArrayList<UUID> lock = new ArrayList<UUID>();
	/**
	 * The field has the same name as its type, so calls such as PlayerUtils.CalDay(p) below go
	 * through this instance.
	 */
	PlayerUtils PlayerUtils = new PlayerUtils();
	/**
	 * Overwritten by each HUDTask call, so it holds only the id of the most recently scheduled
	 * task.
	 */
	private int taskID;

	@Override
	public void onEnable(){	

		getServer().getPluginManager().registerEvents(this, this);		
		// getCommand returns null unless the command is declared in the plugin descriptor, so both
		// names must be listed there.
		getCommand("clock").setExecutor(new ClockCommand());
		getCommand("compass").setExecutor(new CompassCommand());

		// Players already online when the plugin enables get the same setup that onJoin gives new
		// arrivals.
		for(Player all : Bukkit.getOnlinePlayers()) {
			this.sneak.put(all.getUniqueId(), 0);
			this.sneakt.put(all.getUniqueId(), 0);
			this.pid.put(all.getUniqueId(), 0);
			HUDTask(all);
		}


	}


	@Override
	public void onDisable(){			
	}

	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		// The entries must exist before the task starts, because the task unboxes these map values
		// every tick and a missing entry would throw.
		this.sneak.put(p.getUniqueId(), 0);
		this.sneakt.put(p.getUniqueId(), 0);
		this.pid.put(p.getUniqueId(), 0);
		HUDTask(p);
	}

	@EventHandler
	public void onDrop(PlayerDropItemEvent e) {
		Player p = e.getPlayer();
		Item drop = e.getItemDrop();
		
		if (drop.getItemStack().getType().equals(Material.CLOCK)) {
			// Dropping a clock turns off only the clock mode (1); if coords (2) are active,
			// dropping a clock changes nothing.
			if (this.pid.get(p.getUniqueId()) == 1) {
				this.pid.put(p.getUniqueId(),0);
				p.playSound(p.getLocation(), Sound.ENTITY_ENDERMAN_TELEPORT, 100, 0);	
				p.sendMessage(ChatColor.RED+"Clock has been deactivate!!");	

			}
		}else if (drop.getItemStack().getType().equals(Material.COMPASS)) {		
			if (this.pid.get(p.getUniqueId()) == 2) {
				this.pid.put(p.getUniqueId(),0);
				p.playSound(p.getLocation(), Sound.ENTITY_ENDERMAN_TELEPORT, 100, 0);	
				p.sendMessage(ChatColor.RED+"Coords has been deactivated!!");	

			}
		}
	}

	/**
	 * Schedules one synchronous task for this player that starts at once and repeats every tick;
	 * all its state lives in the shared maps, except the tick counter.
	 */
	public void HUDTask(Player p) {
		this.taskID = Bukkit.getScheduler().scheduleSyncRepeatingTask(this, new Runnable() {
			// Tick counter for this task alone, used to run the once-per-second block.
			int s = 0;
			public void run() {
				
				// While a crouch count is running or has just expired, switching the main hand to
				// anything other than a compass or clock throws away the progress.
				if (sneakt.get(p.getUniqueId()) >= 1 || sneakt.get(p.getUniqueId()) == -1) {
					if (sneak.get(p.getUniqueId()) >= 1) {
						if (!p.getInventory().getItemInMainHand().getType().equals(Material.COMPASS)) {
							if (!p.getInventory().getItemInMainHand().getType().equals(Material.CLOCK)) {
								sneak.put(p.getUniqueId(), 0);
								sneakt.put(p.getUniqueId(), 0);
							}
						}
					}
				}

				// once per second (every 20 ticks)
				if (s==20) {
					// Worked example: a crouch sets sneakt to 4; the next three seconds take it to
					// 3, 2 and 1, and at 1 the block below clears the count and marks sneakt -1.
					if (sneakt.get(p.getUniqueId()) >= 1) {
						sneakt.put(p.getUniqueId(), sneakt.get(p.getUniqueId())-1);
					}
										
					// The -1 set on the previous second is turned back into 0 here, so the expired
					// state lasts about one second.
					if (sneakt.get(p.getUniqueId()) == -1) {
						sneakt.put(p.getUniqueId(), 0);
					}

					if (sneakt.get(p.getUniqueId()) == 1) {
						sneak.put(p.getUniqueId(), 0);
						sneakt.put(p.getUniqueId(), -1);
					}

					s=0;
				}

				if ((sneak.get(p.getUniqueId()) < 1 || sneakt.get(p.getUniqueId()) != -1) && !p.getInventory().getItemInMainHand().getType().equals(Material.COMPASS) || !p.getInventory().getItemInMainHand().getType().equals(Material.CLOCK)) {
					// Mode 1 shows the day, hour, minute and an extra symbol, all worked out by
					// PlayerUtils from the player.
					if (pid.get(p.getUniqueId()).equals(1)) {

						if (p.getWorld().getEnvironment().equals(World.Environment.NORMAL)) {
							ActionBar actionBar = new ActionBar(ChatColor.WHITE+"Day: "+PlayerUtils.CalDay(p)+ChatColor.DARK_GRAY+" | "+ChatColor.GOLD+PlayerUtils.CalHour(p)+":"+PlayerUtils.CalMinute(p)+" "+PlayerUtils.Emoji(p));
							actionBar.sendToPlayer(p);
						}else {
							// Outside the overworld the fields are replaced by fixed placeholder
							// text in the MAGIC format, so no real time is shown.
							ActionBar actionBar = new ActionBar(ChatColor.WHITE+"Day: "+ChatColor.MAGIC+"0"+ChatColor.DARK_GRAY+" | "+ChatColor.GOLD+ChatColor.MAGIC+"00:00"+ChatColor.RED+ChatColor.MAGIC+" 000");
							actionBar.sendToPlayer(p);
						}
					}
					if (pid.get(p.getUniqueId()).equals(2)) {
						// Mode 2 shows the whole-block coordinates followed by the facing from
						// PlayerUtils.
						ActionBar actionBar = new ActionBar(ChatColor.GOLD+"XYZ: "+ChatColor.WHITE+p.getLocation().getBlockX()+" "+p.getLocation().getBlockY()+" "+p.getLocation().getBlockZ()+" "+ChatColor.GOLD+PlayerUtils.getPlayerDire(p));
						actionBar.sendToPlayer(p);
					}			
				} 

				// Runs before the crouch is counted below. The tenth crouch is therefore seen as
				// 10 by the item blocks in the same tick, and it is cleared back to 0 on the next
				// tick.
				if (sneak.get(p.getUniqueId()) >= 10) {
					sneak.put(p.getUniqueId(), 0);

				}

				// Crouching while flying does not count. The lock list makes a held crouch count
				// once, and each counted crouch restarts the four-step countdown.
				if (p.isSneaking() && p.isFlying() == false) {
					if (!lock.contains(p.getUniqueId())) {
						lock.add(p.getUniqueId());
						sneak.put(p.getUniqueId(), sneak.get(p.getUniqueId())+1);
						sneakt.put(p.getUniqueId(), 4);
					}
				}

				// Releasing sneak unlocks the player so the next press counts again.
				if (!p.isSneaking()) {
					if (lock.contains(p.getUniqueId())) {
						lock.remove(p.getUniqueId());
					}

				}

				// While the compass is in the main hand, the bar shows one green segment per
				// counted crouch and grey for the rest, for example 3 crouches give 3 green and 7
				// grey.
				if (p.getInventory().getItemInMainHand().getType().equals(Material.COMPASS)) {
					
					// An all-red bar marks the second after the count expired; sneak is already 0
					// then, so none of the numbered branches below also draw.
					if (sneakt.get(p.getUniqueId()) == -1) {
						ActionBar actionBar = new ActionBar(ChatColor.GOLD+"Show Coords "+ChatColor.AQUA+ChatColor.BOLD+"["+ChatColor.RED+"❙❙❙❙❙❙❙❙❙❙"+ChatColor.AQUA+ChatColor.BOLD+"]");
						actionBar.sendToPlayer(p);
					}

					if (sneak.get(p.getUniqueId()) == 1) {
						ActionBar actionBar = new ActionBar(ChatColor.GOLD+"Show Coords "+ChatColor.AQUA+ChatColor.BOLD+"["+ChatColor.GREEN+"❙"+ChatColor.GRAY+"❙❙❙❙❙❙❙❙❙"+ChatColor.AQUA+ChatColor.BOLD+"]");
						actionBar.sendToPlayer(p);
					}else if (sneak.get(p.getUniqueId()) == 2) {
						ActionBar actionBar = new ActionBar(ChatColor.GOLD+"Show Coords "+ChatColor.AQUA+ChatColor.BOLD+"["+ChatColor.GREEN+"❙❙"+ChatColor.GRAY+"❙❙❙❙❙❙❙❙"+ChatColor.AQUA+ChatColor.BOLD+"]");
						actionBar.sendToPlayer(p);
					}else if (sneak.get(p.getUniqueId()) == 3) {
						ActionBar actionBar = new ActionBar(ChatColor.GOLD+"Show Coords "+ChatColor.AQUA+ChatColor.BOLD+"["+ChatColor.GREEN+"❙❙❙"+ChatColor.GRAY+"❙❙❙❙❙❙❙"+ChatColor.AQUA+ChatColor.BOLD+"]");
						actionBar.sendToPlayer(p);
					}else if (sneak.get(p.getUniqueId()) == 4) {
						ActionBar actionBar = new ActionBar(ChatColor.GOLD+"Show Coords "+ChatColor.AQUA+ChatColor.BOLD+"["+ChatColor.GREEN+"❙❙❙❙"+ChatColor.GRAY+"❙❙❙❙❙❙"+ChatColor.AQUA+ChatColor.BOLD+"]");
						actionBar.sendToPlayer(p);
					}else if (sneak.get(p.getUniqueId()) == 5) {
						ActionBar actionBar = new ActionBar(ChatColor.GOLD+"Show Coords "+ChatColor.AQUA+ChatColor.BOLD+"["+ChatColor.GREEN+"❙❙❙❙❙"+ChatColor.GRAY+"❙❙❙❙❙"+ChatColor.AQUA+ChatColor.BOLD+"]");
						actionBar.sendToPlayer(p);
					}else if (sneak.get(p.getUniqueId()) == 6) {
						ActionBar actionBar = new ActionBar(ChatColor.GOLD+"Show Coords "+ChatColor.AQUA+ChatColor.BOLD+"["+ChatColor.GREEN+"❙❙❙❙❙❙"+ChatColor.GRAY+"❙❙❙❙"+ChatColor.AQUA+ChatColor.BOLD+"]");
						actionBar.sendToPlayer(p);
					}else if (sneak.get(p.getUniqueId()) == 7) {
						ActionBar actionBar = new ActionBar(ChatColor.GOLD+"Show Coords "+ChatColor.AQUA+ChatColor.BOLD+"["+ChatColor.GREEN+"❙❙❙❙❙❙❙"+ChatColor.GRAY+"❙❙❙"+ChatColor.AQUA+ChatColor.BOLD+"]");
						actionBar.sendToPlayer(p);
					}else if (sneak.get(p.getUniqueId()) == 8) {
						ActionBar actionBar = new ActionBar(ChatColor.GOLD+"Show Coords "+ChatColor.AQUA+ChatColor.BOLD+"["+ChatColor.GREEN+"❙❙❙❙❙❙❙❙"+ChatColor.GRAY+"❙❙"+ChatColor.AQUA+ChatColor.BOLD+"]");
						actionBar.sendToPlayer(p);
					}else if (sneak.get(p.getUniqueId()) == 9) {
						ActionBar actionBar = new ActionBar(ChatColor.GOLD+"Show Coords "+ChatColor.AQUA+ChatColor.BOLD+"["+ChatColor.GREEN+"❙❙❙❙❙❙❙❙❙"+ChatColor.GRAY+"❙"+ChatColor.AQUA+ChatColor.BOLD+"]");
						actionBar.sendToPlayer(p);
					}else if (sneak.get(p.getUniqueId()) == 10) {
						ActionBar actionBar = new ActionBar(ChatColor.GOLD+"Show Coords "+ChatColor.AQUA+ChatColor.BOLD+"["+ChatColor.GREEN+"❙❙❙❙❙❙❙❙❙❙"+ChatColor.AQUA+ChatColor.BOLD+"]");
						actionBar.sendToPlayer(p);
						// Reaching ten crouches stores mode 2 and zeroes sneakt, which stops the
						// countdown so the expiry step cannot fire.
						pid.put(p.getUniqueId(), 2);
						sneakt.put(p.getUniqueId(), 0);
						p.playSound(p.getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 100, 2);	
						p.sendMessage(ChatColor.GREEN+"Coords has been activated!!");
						// A blank action bar is sent right after the full one, replacing it on
						// screen.
						ActionBar reset = new ActionBar(" ");
						reset.sendToPlayer(p);
					}



				}

				// Same bar and activation as the compass block above, but it stores mode 1 for the
				// clock display.
				if (p.getInventory().getItemInMainHand().getType().equals(Material.CLOCK)) {

					if (sneakt.get(p.getUniqueId()) == -1) {
						ActionBar actionBar = new ActionBar(ChatColor.GOLD+"Show Clock "+ChatColor.AQUA+ChatColor.BOLD+"["+ChatColor.RED+"❙❙❙❙❙❙❙❙❙❙"+ChatColor.AQUA+ChatColor.BOLD+"]");
						actionBar.sendToPlayer(p);
					}

					if (sneak.get(p.getUniqueId()) == 1) {
						ActionBar actionBar = new ActionBar(ChatColor.GOLD+"Show Clock "+ChatColor.AQUA+ChatColor.BOLD+"["+ChatColor.GREEN+"❙"+ChatColor.GRAY+"❙❙❙❙❙❙❙❙❙"+ChatColor.AQUA+ChatColor.BOLD+"]");
						actionBar.sendToPlayer(p);
					}else if (sneak.get(p.getUniqueId()) == 2) {
						ActionBar actionBar = new ActionBar(ChatColor.GOLD+"Show Clock "+ChatColor.AQUA+ChatColor.BOLD+"["+ChatColor.GREEN+"❙❙"+ChatColor.GRAY+"❙❙❙❙❙❙❙❙"+ChatColor.AQUA+ChatColor.BOLD+"]");
						actionBar.sendToPlayer(p);
					}else if (sneak.get(p.getUniqueId()) == 3) {
						ActionBar actionBar = new ActionBar(ChatColor.GOLD+"Show Clock "+ChatColor.AQUA+ChatColor.BOLD+"["+ChatColor.GREEN+"❙❙❙"+ChatColor.GRAY+"❙❙❙❙❙❙❙"+ChatColor.AQUA+ChatColor.BOLD+"]");
						actionBar.sendToPlayer(p);
					}else if (sneak.get(p.getUniqueId()) == 4) {
						ActionBar actionBar = new ActionBar(ChatColor.GOLD+"Show Clock "+ChatColor.AQUA+ChatColor.BOLD+"["+ChatColor.GREEN+"❙❙❙❙"+ChatColor.GRAY+"❙❙❙❙❙❙"+ChatColor.AQUA+ChatColor.BOLD+"]");
						actionBar.sendToPlayer(p);
					}else if (sneak.get(p.getUniqueId()) == 5) {
						ActionBar actionBar = new ActionBar(ChatColor.GOLD+"Show Clock "+ChatColor.AQUA+ChatColor.BOLD+"["+ChatColor.GREEN+"❙❙❙❙❙"+ChatColor.GRAY+"❙❙❙❙❙"+ChatColor.AQUA+ChatColor.BOLD+"]");
						actionBar.sendToPlayer(p);
					}else if (sneak.get(p.getUniqueId()) == 6) {
						ActionBar actionBar = new ActionBar(ChatColor.GOLD+"Show Clock "+ChatColor.AQUA+ChatColor.BOLD+"["+ChatColor.GREEN+"❙❙❙❙❙❙"+ChatColor.GRAY+"❙❙❙❙"+ChatColor.AQUA+ChatColor.BOLD+"]");
						actionBar.sendToPlayer(p);
					}else if (sneak.get(p.getUniqueId()) == 7) {
						ActionBar actionBar = new ActionBar(ChatColor.GOLD+"Show Clock "+ChatColor.AQUA+ChatColor.BOLD+"["+ChatColor.GREEN+"❙❙❙❙❙❙❙"+ChatColor.GRAY+"❙❙❙"+ChatColor.AQUA+ChatColor.BOLD+"]");
						actionBar.sendToPlayer(p);
					}else if (sneak.get(p.getUniqueId()) == 8) {
						ActionBar actionBar = new ActionBar(ChatColor.GOLD+"Show Clock "+ChatColor.AQUA+ChatColor.BOLD+"["+ChatColor.GREEN+"❙❙❙❙❙❙❙❙"+ChatColor.GRAY+"❙❙"+ChatColor.AQUA+ChatColor.BOLD+"]");
						actionBar.sendToPlayer(p);
					}else if (sneak.get(p.getUniqueId()) == 9) {
						ActionBar actionBar = new ActionBar(ChatColor.GOLD+"Show Clock "+ChatColor.AQUA+ChatColor.BOLD+"["+ChatColor.GREEN+"❙❙❙❙❙❙❙❙❙"+ChatColor.GRAY+"❙"+ChatColor.AQUA+ChatColor.BOLD+"]");
						actionBar.sendToPlayer(p);
					}else if (sneak.get(p.getUniqueId()) == 10) {
						ActionBar actionBar = new ActionBar(ChatColor.GOLD+"Show Clock "+ChatColor.AQUA+ChatColor.BOLD+"["+ChatColor.GREEN+"❙❙❙❙❙❙❙❙❙❙"+ChatColor.AQUA+ChatColor.BOLD+"]");
						actionBar.sendToPlayer(p);
						pid.put(p.getUniqueId(), 1);
						sneakt.put(p.getUniqueId(), 0);
						p.playSound(p.getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 100, 2);	
						p.sendMessage(ChatColor.GREEN+"Clock has been activated!!");
						ActionBar reset = new ActionBar(" ");
						reset.sendToPlayer(p);
					}
				}			

				// Incremented after the check, so after a reset to 0 the counter is back at 1 and
				// reaches 20 again 19 runs later, one run per tick.
				s++;
			}
		},0,1);
		// Recorded under the player's UUID at once, so two tasks started in one tick keep their
		// own ids.
		new HUDTask(p.getUniqueId()).setID(this.taskID);
	}

}

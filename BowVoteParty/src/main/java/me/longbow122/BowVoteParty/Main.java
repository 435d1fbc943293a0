/*
 * Plugin entry point that wires up the /vp command, keeps config.yml in step with its bundled
 * default, and holds data.yml, which stores the running vote count. The command and the vote
 * checker read and write that count through the shared instance. onEnable must set the static
 * instance before it builds the command executor, because that executor and its checker fetch Main
 * through getInstance when they are constructed.
 */
package me.longbow122.BowVoteParty;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.logging.Level;

import me.longbow122.BowVoteParty.commands.VoteParty;
import com.tchristofferson.configupdater.ConfigUpdater;
import me.longbow122.BowVoteParty.utils.Placeholders;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	private static Main instance;
	/**
	 * Resolved against the data folder when the plugin object is built; the file on disk is only
	 * created in onEnable.
	 */
	private File dataFile = new File(this.getDataFolder(),"data.yml");
	private FileConfiguration dataConfig;

    public void onEnable() {
    	instance = this;
    	getCommand("vp").setExecutor(new VoteParty(this));
    	saveDefaultConfig();
    	File config = new File(this.getDataFolder(), "config.yml");
    	try {
    		// Merges keys from the bundled config.yml into the copy on disk and keeps the user's
    		// values; it passes no sections to ignore.
    		ConfigUpdater.update(this, "config.yml", config, new ArrayList<String>());
    	} catch (IOException e) {
    		getLogger().log(Level.SEVERE, "Could not save the file to:" + config, e);
    	}
    	if(!dataFile.exists()){
    		saveResource("data.yml", false);
    	}
    	// Loaded once here, so later changes stay in memory until saveDataFile writes them.
    	dataConfig = YamlConfiguration.loadConfiguration(dataFile);

    	//check if PlaceholderAPI is installed
    	if (Bukkit.getPluginManager().getPlugin("PlaceholderAPI")!=null) {
    		new Placeholders(this).register();
    		getLogger().info("Placeholders registered!");
    	}
    	getLogger().info("BowVoteParty has successfully been enabled!");
    }

    public void onDisable() {
    	saveDefaultConfig();
    	getLogger().info("BowVoteParty has been disabled.");
    }
    
    //Getting instance
    public static Main getInstance() {
    	return instance;
    }
    
    //Getting the file
    public File getDataFile() {
    	return dataFile;
    }
    
    //Getting the configuration
    public FileConfiguration getDataConfig() {
    	return dataConfig;
    }
    
    //Saving the file
    public void saveDataFile() {
    	// Skips the save when it is called before onEnable has loaded the data.
    	if (dataFile==null || getDataConfig()==null){
    		return;
    	}else{
    		try {
				getDataConfig().save(dataFile); 
			} catch (IOException ex){
				getLogger().log(Level.SEVERE, "Could not save the file to: "+dataFile, ex);
			}
    	}
    }
}

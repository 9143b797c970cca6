# Copies the Bukkit and Vault stand-ins and writes those with no code ($b: enum constants).
o=target/generated-sources/stubs
mkdir -p $o && cp -r stubs/src/. $o
t() {
	p=$1 k=$2 x=$3
	shift 3
	d=$o/${p//.//}
	mkdir -p $d
	for n; do echo "package $p;public $k $n $x{$b}" >$d/$n.java; done
}
t org.bukkit.entity interface 'extends LivingEntity' Bat Blaze Chicken Cow Creeper EnderDragon Enderman Endermite Ghast Guardian Horse IronGolem Ocelot Pig Rabbit Sheep Silverfish Skeleton Slime Snowman Spider Squid Villager Witch Wither Wolf Zombie
t org.bukkit.entity interface 'extends Spider' CaveSpider
t org.bukkit.entity interface 'extends Cow' MushroomCow
t org.bukkit.entity interface 'extends Zombie' PigZombie
t org.bukkit.entity interface 'extends Slime' MagmaCube
t org.bukkit.event interface '' Listener
t org.bukkit.plugin interface '' Plugin
t org.bukkit class '' Location
b=ANVIL_LAND,VILLAGER_DEATH t org.bukkit enum '' Sound
b=AIR,BONE t org.bukkit enum '' Material
b=HIGHEST t org.bukkit.event enum '' EventPriority
t net.milkbowl.vault.chat 'abstract class' '' Chat
t net.milkbowl.vault.permission 'abstract class' '' Permission
t net.milkbowl.vault.economy class '' EconomyResponse

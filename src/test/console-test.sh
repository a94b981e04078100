#!/bin/bash
# run starts the stand-in server in $dir, types its arguments on the console and prints what it sends.
cd "$(dirname "$0")/../.." && here=$PWD passed=0 failed=0
run() {
	printf '%s\n' "$@" | (cd "$dir" && java -Dfile.encoding=UTF-8 -cp "$here/stubs/target/bukkit-stand-in-1.0.jar" \
		org.bukkit.Server 2>log)
}

# A new $dir with the built plug-in, for the runs that follow.
fresh() {
	dir=$(mktemp -d -p "$here/target") && mkdir $dir/plugins && cp "$here"/target/*.jar $dir/plugins
}

expect() {
	if [ "$2" == "$3" ]; then ((++passed)); else ((++failed)); printf 'FAILED %s, got:\n%s\n' "$1" "$2"; fi
}

fresh
run 'Alex /siadd Steve' stop >/dev/null
expect 'start writes config.yml' "$(cat $dir/plugins/SilverfishInfuse/config.yml)" 'lvl-used: 5'
expect 'the list outlives a stop' "$(run 'Alex /silist')" 'to Alex: [Steve]'

fresh && mkdir $dir/plugins/SilverfishInfuse && echo garbage >$dir/plugins/SilverfishInfuse/map.bin
expect 'corrupt map.bin disables' "$(run 'Alex /silist')" 'to Alex: Unknown command.'
expect 'and is logged' "$(grep -c 'Failed to load data.' $dir/log)" 1
expect 'and kept' "$(cat $dir/plugins/SilverfishInfuse/map.bin)" garbage

fresh
expect /siadd "$(run 'Alex /siadd Steve' 'Alex /siadd Steve')" 'to Alex: Success!
to Alex: §4User already in list.
to Alex: /SIadd <username>'
expect /siremove "$(run 'Alex /siremove Steve' 'Alex /siremove Steve')" 'to Alex: Success!
to Alex: §4User is not in list.
to Alex: /SIremove <username>'
expect '/silist, players only' "$(run 'Alex /siadd Steve' 'Steve /siadd Alex' '/siadd Bob' /silist 'Alex /silist')" \
	'to Alex: Success!
to Steve: Success!
to Alex: [Steve, Alex]'

infused='to Steve: §2You successfully infused the rock!
MONSTER_EGGS:'
expect infusing "$(run 'Bob click STONE' 'Steve level 15' 'Steve hold STONE' 'Steve click STONE' 'Steve hold AIR' \
	'Steve click DIRT' 'Steve click STONE' 'Steve click COBBLESTONE' 'Steve click SMOOTH_BRICK' 'Steve click STONE')" \
	"to Bob: §4Sorry you don't have the rights!
STONE:0
STONE:0
DIRT:0
${infused}0
${infused}1
${infused}2
to Steve: §4Sorry but you don't have enough xp!
STONE:0"
echo 'lvl-used: 0' >$dir/plugins/SilverfishInfuse/config.yml
expect 'lvl-used 0' "$(run 'Steve click STONE')" "${infused}0"

echo "$passed passed, $failed failed"
[ $failed == 0 ]

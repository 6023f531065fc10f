// Stands in for KevsPermissions' player: the permissions it holds, null when there is no such player.
package kev575.yaml;

import java.util.List;

public class KevsPermsPlayer extends KevsPermsGroup {

	public KevsPermsPlayer(List<String> permissions) {
		super(permissions);
	}

}

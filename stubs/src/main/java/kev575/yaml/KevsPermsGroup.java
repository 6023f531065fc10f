// Stands in for KevsPermissions' group: the permissions it holds, null when there is no such group.
package kev575.yaml;

import java.util.Collections;
import java.util.List;

public class KevsPermsGroup {

	private final List<String> permissions;

	public KevsPermsGroup(List<String> permissions) {
		this.permissions = permissions;
	}

	public boolean isNull() {
		return permissions == null;
	}

	public List<String> getPermissions() {
		return isNull() ? Collections.<String>emptyList() : permissions;
	}

}

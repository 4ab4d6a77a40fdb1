package Component.impl.interfaze.interaction;

import Component.def.interfaze.interaction.InterfaceInteractionDef;
import Component.impl.ComponentImpl;
import Component.impl.content.core.DataStoreImpl;
import Component.impl.interfaze.controller.ConnectionImpl;

import java.io.Serializable;

public class InterfaceInteractionImpl implements InterfaceInteractionDef, Serializable {
	/**
	 * Changing this value makes previously serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = 6L;
	/**
	 * Reference to the component itself.
	 */
	protected ComponentImpl component;
	/**
	 * Reference to the component's {@link ConnectionImpl}.
	 */
	protected ConnectionImpl connection;
	/**
	 * Reference to the component's {@link DataStoreImpl}.
	 */
	protected DataStoreImpl dataStore;

	public InterfaceInteractionImpl(ComponentImpl component) {
		super();
		this.component = component;
		// Connection and data store are fetched once here, so component must be non-null and later
		// replacements on the component never reach these fields.
		this.connection = component.getConnection();
		this.dataStore = component.getDataStore();
	}

}

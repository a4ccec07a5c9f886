/*
 * HL7 V3 client settings: addressing on or off, the author, sender and receiver instance
 * identifiers, and the target WSE.
 */
package com.lanbelor.config.interfaces.hl7;

import com.lanbelor.config.interfaces.WSE;

public interface V3ClientCfg {
	boolean useAddressing();
	IIResourceCfg authorOrPerformer();
	IIResourceCfg receiverDevice();
	IIResourceCfg receiverOrganization();
	IIResourceCfg senderOrganization();
	IIResourceCfg sendingDevice();
	WSE wse();
}

package com.torletix;

public class ProxyOptions {

	private NetworkProxyType type = NetworkProxyType.None;
	private String hostName = "";
	private int portNumber = 0;
	private String username = "";
	private String password = "";
	    
	/**
	* Gets the proxy type
	* @return
	*/
	public NetworkProxyType type() { 
		return type; 
	}
	    
	/**
	* Sets the proxy type
	* @param type The value to set
	*/
	public void setType(NetworkProxyType type) { 
		this.type = type; 
	}
	    
	/**
	* Gets the host name
	* @return
	*/
	public String hostName() { 
		return hostName; 
	}
	    
	/**
	* Sets the host name
	* @param hostName The value to set
	*/
	public void setHostName(String hostName) { 
		this.hostName = hostName; 
	}
	    
	/**
	* Gets the port number
	* @return
	*/
	public int portNumber() { 
		return portNumber; 
	}
	    
	/**
	* Sets the port number
	* @param portNumber The value to set
	*/
	public void setPortNumber(int portNumber) { 
		this.portNumber = portNumber; 
	}
	    
	/**
	* Gets the user name
	* @return
	*/
	public String username() { 
		return username; 
	}
	    
	/**
	* Sets the user name
	* @param username The value to set
	*/
	public void setUsername(String username) { 
		this.username = username; 
	}
	    
	/**
	* Gets the password
	* @return
	*/
	public String password() { 
		return password; 
	}
	    
	/**
	* Sets the password
	* @param password The value to set
	*/
	public void setPassword(String password) {
		this.password = password; 
	}


}

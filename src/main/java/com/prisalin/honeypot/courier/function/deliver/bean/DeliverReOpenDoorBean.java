/*
 * Carries the single id sent to reopen a door.
 */
package com.prisalin.honeypot.courier.function.deliver.bean;

public class DeliverReOpenDoorBean{
   public String id;
   public DeliverReOpenDoorBean(String id){
       this.id=id;
   }

}

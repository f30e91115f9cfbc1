/*
 * Produces a random ordering of the indices 0 to 3: the first two are distinct random picks, and
 * the two that are left follow in ascending order.
 */
package com.solvilor.promo;

import android.util.Log;

import java.util.Random;

public class GenerateRandomPoster {

	public int[] getRandom()
	{
		int temp[] = new int[4];
		Random r = new Random();
		temp[0] = r.nextInt(4);
		do
		{
			temp[1] = r.nextInt(4);  //draw again until it differs from the first position
		}while(temp[0]==temp[1]);
		
		// With picks 2 and 0, this loop takes 1 and the next one takes 3.
		for(int i=0;i<4;i++)
		{
			Log.e("compare",i+" "+temp[0]);
			if(i!=temp[0] && i != temp[1])
			{
				temp[2] = i;
				break;
			}	
		}
		
		
		for(int i=0;i<4;i++)
		{
			if(i!=temp[0] && i != temp[1] && i != temp[2])
			{
				Log.e("compare",i+" "+temp[0]+" "+temp[1]+" "+temp[2]);
            temp[3] = i;
            break;
			}	
		}
		return temp;
	}
}

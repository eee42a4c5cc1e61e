/* Stand-in for the native megjb library of China Mobile's game pay SDK: it only loads. */
int megjb_stand_in;

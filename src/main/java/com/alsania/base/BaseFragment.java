/*
 * Plain Fragment base with no members of its own; subclasses inherit Fragment unchanged.
 */
package com.alsania.base;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {
}

/*
 * Declares a ModifierNode that implements NodeBehavior and carries one mutable NodeState.
 */
package app.state;

import modifier.ModifierNode;

import node.NodeBehavior;

import nodestate.NodeState;

public final class StateHolder extends ModifierNode implements NodeBehavior
{
    public NodeState state;
}

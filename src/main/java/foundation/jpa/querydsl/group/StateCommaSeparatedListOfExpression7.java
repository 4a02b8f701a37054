/*
 * Keeps a comma-separated expression list sitting above an identifier and a left parenthesis; its
 * single move is shifting a closing parenthesis into StateRPar15.
 */
package foundation.jpa.querydsl.group;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.RPar;

import java.util.Arrays;
import java.util.List;

public class StateCommaSeparatedListOfExpression7 extends StackState<List<Expression>,StackState<LPar,StackState<Identifier,? extends State>>> {
public StateCommaSeparatedListOfExpression7(final GroupFactory factory,final List<Expression> node,final StackState<LPar,StackState<Identifier,? extends State>> prev) {
super(factory,node,prev);
}
@Override public State visitRPar(final RPar symbol) { return new StateRPar15(getFactory(),symbol,this); }
/**
 * Steps back two states to reach the identifier, then returns identifier, parenthesis and list in
 * stack order.
 */
public List<Object> stack() {
final var lPar = getPrev();
final var identifier = lPar.getPrev();
return Arrays.asList(new Object[]{identifier.getNode(),lPar.getNode(),getNode()});
}
}

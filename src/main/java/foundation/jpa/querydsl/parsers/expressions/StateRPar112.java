/*
 * Handles the parser step after the closing parenthesis of a call written as expression, dot,
 * identifier and a parenthesised list, for twenty lookahead symbols. Each visit method walks five
 * links down the typed stack to reach the six stored nodes and the state beneath them. It hands
 * the six nodes to the factory's is method and gives the result to that lower state through
 * visitAtomicExpressionOfAny. The state returned from there then receives the same lookahead, so
 * the symbol is never consumed here. stack() exposes the same six nodes in stack order without
 * reducing anything.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Else;
import foundation.rpg.common.symbols.Equal;
import foundation.rpg.common.symbols.ExclEqual;
import foundation.rpg.common.symbols.Gt;
import foundation.rpg.common.symbols.GtEqual;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.Is;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Lt;
import foundation.rpg.common.symbols.LtEqual;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * Parser state after "Expression . Identifier ( ExpressionList )": on any of the accepted lookahead symbols the
 * method call is reduced to an atomic expression and the symbol is passed on to the resulting state.
 */
public class StateRPar112 extends StackState<RPar, StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>>> {

/**
 * Created when the right parenthesis is shifted after "Expression . Identifier ( ExpressionList".
 * The type of prev fixes the five symbols below it.
 */
public StateRPar112 (
final SelectRules factory, final RPar node, final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> prev) {
// No check is made here: every visit method trusts that prev holds List, LPar, Identifier, Dot and
// Expression in that order, and the nested generic type of prev is what enforces this at compile
// time.
super(factory, node, prev);
}

/**
 * Worked example: for e.f(a, b) = 1, when '=' arrives the stack top is the RPar, then [a, b], the
 * LPar, f, the Dot and e, with the state that began the expression below e. The nodes go to is as
 * (e, Dot, f, LPar, [a, b], RPar), and '=' is then replayed on the state returned for the reduced
 * expression.
 */
@Override
public State visitEqual(final Equal symbol) throws UnexpectedInputException {
 // stackState6 holds the argument list. The variable numbers are not contiguous: stackState5 is
 // the LPar, stackState4 the Identifier, stackState1 the Dot and stackState the receiver
 // expression.
 final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> stackState6 = this.getPrev();
 final StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> stackState5 = stackState6.getPrev();
 final StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> stackState4 = stackState5.getPrev();
 final StackState<Dot, StackState<Expression<?>, ? extends State>> stackState1 = stackState4.getPrev();
 final StackState<Expression<?>, ? extends State> stackState = stackState1.getPrev();
 // state is the state that was current before the receiver expression was shifted. That state, not
 // this object, decides where the reduced expression leads, which is why the walk goes the full
 // five links down.
 final State state = stackState.getPrev();
 // Arguments follow the stack from bottom to top. The reduction runs before the lookahead is
 // visited, and '=' is forwarded to the returned state, not handled here, so the comparison is
 // parsed by later states. Any UnexpectedInputException from either call propagates unchanged.
 return state.visitAtomicExpressionOfAny(this.getFactory().is(stackState.getNode(), stackState1.getNode(), stackState4.getNode(), stackState5.getNode(), stackState6.getNode(), this.getNode())).visitEqual(symbol);
}

/**
 * Same reduction as visitEqual, with '!=' replayed afterwards. For e.f(x) != y, the reduced call
 * is what precedes '!=' in the state that receives it.
 */
@Override
public State visitExclEqual(final ExclEqual symbol) throws UnexpectedInputException {
 final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> stackState6 = this.getPrev();
 final StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> stackState5 = stackState6.getPrev();
 final StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> stackState4 = stackState5.getPrev();
 final StackState<Dot, StackState<Expression<?>, ? extends State>> stackState1 = stackState4.getPrev();
 final StackState<Expression<?>, ? extends State> stackState = stackState1.getPrev();
 final State state = stackState.getPrev();
 // Only the class of the forwarded visit call differs from visitEqual; the six-node argument list
 // and its order are identical.
 return state.visitAtomicExpressionOfAny(this.getFactory().is(stackState.getNode(), stackState1.getNode(), stackState4.getNode(), stackState5.getNode(), stackState6.getNode(), this.getNode())).visitExclEqual(symbol);
}

/**
 * For input such as e.f(x) is ..., the reduction happens before anything after 'is' is read, so
 * the rest is handled entirely by states reached after the reduced expression.
 */
@Override
public State visitIs(final Is symbol) throws UnexpectedInputException {
 final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> stackState6 = this.getPrev();
 final StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> stackState5 = stackState6.getPrev();
 final StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> stackState4 = stackState5.getPrev();
 final StackState<Dot, StackState<Expression<?>, ? extends State>> stackState1 = stackState4.getPrev();
 final StackState<Expression<?>, ? extends State> stackState = stackState1.getPrev();
 final State state = stackState.getPrev();
 return state.visitAtomicExpressionOfAny(this.getFactory().is(stackState.getNode(), stackState1.getNode(), stackState4.getNode(), stackState5.getNode(), stackState6.getNode(), this.getNode())).visitIs(symbol);
}

/**
 * 'not' after the call triggers the same reduction. Nothing here looks at what follows 'not',
 * because the symbol is simply forwarded to the state returned for the reduced expression.
 */
@Override
public State visitNot(final Not symbol) throws UnexpectedInputException {
 final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> stackState6 = this.getPrev();
 final StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> stackState5 = stackState6.getPrev();
 final StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> stackState4 = stackState5.getPrev();
 final StackState<Dot, StackState<Expression<?>, ? extends State>> stackState1 = stackState4.getPrev();
 final StackState<Expression<?>, ? extends State> stackState = stackState1.getPrev();
 final State state = stackState.getPrev();
 return state.visitAtomicExpressionOfAny(this.getFactory().is(stackState.getNode(), stackState1.getNode(), stackState4.getNode(), stackState5.getNode(), stackState6.getNode(), this.getNode())).visitNot(symbol);
}

/**
 * Same five-link walk and six-node reduction. 'in' is forwarded afterwards, so a list following it
 * is parsed by later states and is never mixed with the argument list stored here.
 */
@Override
public State visitIn(final In symbol) throws UnexpectedInputException {
 final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> stackState6 = this.getPrev();
 final StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> stackState5 = stackState6.getPrev();
 final StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> stackState4 = stackState5.getPrev();
 final StackState<Dot, StackState<Expression<?>, ? extends State>> stackState1 = stackState4.getPrev();
 final StackState<Expression<?>, ? extends State> stackState = stackState1.getPrev();
 final State state = stackState.getPrev();
 return state.visitAtomicExpressionOfAny(this.getFactory().is(stackState.getNode(), stackState1.getNode(), stackState4.getNode(), stackState5.getNode(), stackState6.getNode(), this.getNode())).visitIn(symbol);
}

/**
 * '~' gets no special treatment: the call is reduced first and the tilde is replayed on the
 * resulting state, exactly as for the comparison symbols.
 */
@Override
public State visitTilda(final Tilda symbol) throws UnexpectedInputException {
 final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> stackState6 = this.getPrev();
 final StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> stackState5 = stackState6.getPrev();
 final StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> stackState4 = stackState5.getPrev();
 final StackState<Dot, StackState<Expression<?>, ? extends State>> stackState1 = stackState4.getPrev();
 final StackState<Expression<?>, ? extends State> stackState = stackState1.getPrev();
 final State state = stackState.getPrev();
 // The result of visitAtomicExpressionOfAny may be a different object from both this state and
 // state, which is why visitTilda is called on that returned value.
 return state.visitAtomicExpressionOfAny(this.getFactory().is(stackState.getNode(), stackState1.getNode(), stackState4.getNode(), stackState5.getNode(), stackState6.getNode(), this.getNode())).visitTilda(symbol);
}

/**
 * For e.f(x) > 3, the six nodes e, Dot, f, LPar, [x] and RPar are reduced when '>' is seen, and
 * '>' is then visited on the returned state.
 */
@Override
public State visitGt(final Gt symbol) throws UnexpectedInputException {
 final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> stackState6 = this.getPrev();
 final StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> stackState5 = stackState6.getPrev();
 final StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> stackState4 = stackState5.getPrev();
 final StackState<Dot, StackState<Expression<?>, ? extends State>> stackState1 = stackState4.getPrev();
 final StackState<Expression<?>, ? extends State> stackState = stackState1.getPrev();
 // The state below the receiver, reached after five getPrev calls, is the only one consulted for
 // what follows the reduced expression.
 final State state = stackState.getPrev();
 return state.visitAtomicExpressionOfAny(this.getFactory().is(stackState.getNode(), stackState1.getNode(), stackState4.getNode(), stackState5.getNode(), stackState6.getNode(), this.getNode())).visitGt(symbol);
}

/**
 * '<' follows the same path as '>': reduce the six nodes, then replay the symbol on the returned
 * state.
 */
@Override
public State visitLt(final Lt symbol) throws UnexpectedInputException {
 final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> stackState6 = this.getPrev();
 final StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> stackState5 = stackState6.getPrev();
 final StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> stackState4 = stackState5.getPrev();
 final StackState<Dot, StackState<Expression<?>, ? extends State>> stackState1 = stackState4.getPrev();
 final StackState<Expression<?>, ? extends State> stackState = stackState1.getPrev();
 final State state = stackState.getPrev();
 return state.visitAtomicExpressionOfAny(this.getFactory().is(stackState.getNode(), stackState1.getNode(), stackState4.getNode(), stackState5.getNode(), stackState6.getNode(), this.getNode())).visitLt(symbol);
}

/**
 * '>=' arrives as a single GtEqual symbol, so one visit method covers it. The reduction and
 * forwarding are the same as for '>'.
 */
@Override
public State visitGtEqual(final GtEqual symbol) throws UnexpectedInputException {
 final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> stackState6 = this.getPrev();
 final StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> stackState5 = stackState6.getPrev();
 final StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> stackState4 = stackState5.getPrev();
 final StackState<Dot, StackState<Expression<?>, ? extends State>> stackState1 = stackState4.getPrev();
 final StackState<Expression<?>, ? extends State> stackState = stackState1.getPrev();
 final State state = stackState.getPrev();
 // If the lower state rejects an atomic expression, the exception is thrown before visitGtEqual
 // runs, so the lookahead is never offered to any later state.
 return state.visitAtomicExpressionOfAny(this.getFactory().is(stackState.getNode(), stackState1.getNode(), stackState4.getNode(), stackState5.getNode(), stackState6.getNode(), this.getNode())).visitGtEqual(symbol);
}

/**
 * '<=' is handled like '>=': the call is reduced first and the symbol is forwarded to the
 * resulting state.
 */
@Override
public State visitLtEqual(final LtEqual symbol) throws UnexpectedInputException {
 final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> stackState6 = this.getPrev();
 final StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> stackState5 = stackState6.getPrev();
 final StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> stackState4 = stackState5.getPrev();
 final StackState<Dot, StackState<Expression<?>, ? extends State>> stackState1 = stackState4.getPrev();
 final StackState<Expression<?>, ? extends State> stackState = stackState1.getPrev();
 final State state = stackState.getPrev();
 return state.visitAtomicExpressionOfAny(this.getFactory().is(stackState.getNode(), stackState1.getNode(), stackState4.getNode(), stackState5.getNode(), stackState6.getNode(), this.getNode())).visitLtEqual(symbol);
}

/**
 * 'else' after the call reduces it the same way. The construct that expects 'else' is handled only
 * by the states reached after the reduction.
 */
@Override
public State visitElse(final Else symbol) throws UnexpectedInputException {
 final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> stackState6 = this.getPrev();
 final StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> stackState5 = stackState6.getPrev();
 final StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> stackState4 = stackState5.getPrev();
 final StackState<Dot, StackState<Expression<?>, ? extends State>> stackState1 = stackState4.getPrev();
 final StackState<Expression<?>, ? extends State> stackState = stackState1.getPrev();
 final State state = stackState.getPrev();
 return state.visitAtomicExpressionOfAny(this.getFactory().is(stackState.getNode(), stackState1.getNode(), stackState4.getNode(), stackState5.getNode(), stackState6.getNode(), this.getNode())).visitElse(symbol);
}

/**
 * 'when' is a symbol from the query parser package rather than the common symbol set, but its
 * handling here is identical: reduce the call, then forward the symbol.
 */
@Override
public State visitWhen(final When symbol) throws UnexpectedInputException {
 final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> stackState6 = this.getPrev();
 final StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> stackState5 = stackState6.getPrev();
 final StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> stackState4 = stackState5.getPrev();
 final StackState<Dot, StackState<Expression<?>, ? extends State>> stackState1 = stackState4.getPrev();
 final StackState<Expression<?>, ? extends State> stackState = stackState1.getPrev();
 final State state = stackState.getPrev();
 return state.visitAtomicExpressionOfAny(this.getFactory().is(stackState.getNode(), stackState1.getNode(), stackState4.getNode(), stackState5.getNode(), stackState6.getNode(), this.getNode())).visitWhen(symbol);
}

/**
 * This state makes no precedence decision. It never compares 'or' with other operators; it only
 * reduces the call and forwards the symbol.
 */
@Override
public State visitOr(final Or symbol) throws UnexpectedInputException {
 final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> stackState6 = this.getPrev();
 final StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> stackState5 = stackState6.getPrev();
 final StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> stackState4 = stackState5.getPrev();
 final StackState<Dot, StackState<Expression<?>, ? extends State>> stackState1 = stackState4.getPrev();
 final StackState<Expression<?>, ? extends State> stackState = stackState1.getPrev();
 final State state = stackState.getPrev();
 // The six getNode values are read from the stack nodes; this method only reads them and never
 // changes them.
 return state.visitAtomicExpressionOfAny(this.getFactory().is(stackState.getNode(), stackState1.getNode(), stackState4.getNode(), stackState5.getNode(), stackState6.getNode(), this.getNode())).visitOr(symbol);
}

/**
 * 'and' triggers the same reduction. How tightly 'and' binds relative to 'or' is decided by later
 * states, not here.
 */
@Override
public State visitAnd(final And symbol) throws UnexpectedInputException {
 final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> stackState6 = this.getPrev();
 final StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> stackState5 = stackState6.getPrev();
 final StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> stackState4 = stackState5.getPrev();
 final StackState<Dot, StackState<Expression<?>, ? extends State>> stackState1 = stackState4.getPrev();
 final StackState<Expression<?>, ? extends State> stackState = stackState1.getPrev();
 final State state = stackState.getPrev();
 return state.visitAtomicExpressionOfAny(this.getFactory().is(stackState.getNode(), stackState1.getNode(), stackState4.getNode(), stackState5.getNode(), stackState6.getNode(), this.getNode())).visitAnd(symbol);
}

/**
 * For e.f(x) + 1, the call is reduced on seeing '+', so the addition sees one expression on its
 * left side.
 */
@Override
public State visitPlus(final Plus symbol) throws UnexpectedInputException {
 final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> stackState6 = this.getPrev();
 final StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> stackState5 = stackState6.getPrev();
 final StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> stackState4 = stackState5.getPrev();
 final StackState<Dot, StackState<Expression<?>, ? extends State>> stackState1 = stackState4.getPrev();
 final StackState<Expression<?>, ? extends State> stackState = stackState1.getPrev();
 final State state = stackState.getPrev();
 return state.visitAtomicExpressionOfAny(this.getFactory().is(stackState.getNode(), stackState1.getNode(), stackState4.getNode(), stackState5.getNode(), stackState6.getNode(), this.getNode())).visitPlus(symbol);
}

/**
 * '-' behaves like '+': the reduction happens first, then the minus is replayed on the state
 * returned for the reduced expression.
 */
@Override
public State visitMinus(final Minus symbol) throws UnexpectedInputException {
 final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> stackState6 = this.getPrev();
 final StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> stackState5 = stackState6.getPrev();
 final StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> stackState4 = stackState5.getPrev();
 final StackState<Dot, StackState<Expression<?>, ? extends State>> stackState1 = stackState4.getPrev();
 final StackState<Expression<?>, ? extends State> stackState = stackState1.getPrev();
 final State state = stackState.getPrev();
 return state.visitAtomicExpressionOfAny(this.getFactory().is(stackState.getNode(), stackState1.getNode(), stackState4.getNode(), stackState5.getNode(), stackState6.getNode(), this.getNode())).visitMinus(symbol);
}

/**
 * '*' after the closing parenthesis is treated the same way. Reducing first lets later states see
 * the whole call as one expression.
 */
@Override
public State visitStar(final Star symbol) throws UnexpectedInputException {
 final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> stackState6 = this.getPrev();
 final StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> stackState5 = stackState6.getPrev();
 final StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> stackState4 = stackState5.getPrev();
 final StackState<Dot, StackState<Expression<?>, ? extends State>> stackState1 = stackState4.getPrev();
 final StackState<Expression<?>, ? extends State> stackState = stackState1.getPrev();
 final State state = stackState.getPrev();
 return state.visitAtomicExpressionOfAny(this.getFactory().is(stackState.getNode(), stackState1.getNode(), stackState4.getNode(), stackState5.getNode(), stackState6.getNode(), this.getNode())).visitStar(symbol);
}

/**
 * The Sl symbol follows the same reduce-then-forward path as the other operators in this class.
 */
@Override
public State visitSl(final Sl symbol) throws UnexpectedInputException {
 final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> stackState6 = this.getPrev();
 final StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> stackState5 = stackState6.getPrev();
 final StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> stackState4 = stackState5.getPrev();
 final StackState<Dot, StackState<Expression<?>, ? extends State>> stackState1 = stackState4.getPrev();
 final StackState<Expression<?>, ? extends State> stackState = stackState1.getPrev();
 final State state = stackState.getPrev();
 // The same six nodes in the same order are passed to is here as in every other visit method of
 // this class.
 return state.visitAtomicExpressionOfAny(this.getFactory().is(stackState.getNode(), stackState1.getNode(), stackState4.getNode(), stackState5.getNode(), stackState6.getNode(), this.getNode())).visitSl(symbol);
}

/**
 * Handles the token annotated with the name "%". The parameter is the general Token type rather
 * than a dedicated symbol class, but the reduction and forwarding are identical to the other
 * methods.
 */
@Override
public State visitToken$(final @Named("%") Token symbol) throws UnexpectedInputException {
 final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> stackState6 = this.getPrev();
 final StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> stackState5 = stackState6.getPrev();
 final StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> stackState4 = stackState5.getPrev();
 final StackState<Dot, StackState<Expression<?>, ? extends State>> stackState1 = stackState4.getPrev();
 final StackState<Expression<?>, ? extends State> stackState = stackState1.getPrev();
 final State state = stackState.getPrev();
 return state.visitAtomicExpressionOfAny(this.getFactory().is(stackState.getNode(), stackState1.getNode(), stackState4.getNode(), stackState5.getNode(), stackState6.getNode(), this.getNode())).visitToken$(symbol);
}

/**
 * A '.' after ')' is not shifted onto this state. The call is reduced first and the dot is
 * replayed, so in e.f(x).g the second '.' follows the reduced expression rather than the RPar.
 */
@Override
public State visitDot(final Dot symbol) throws UnexpectedInputException {
 final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> stackState6 = this.getPrev();
 final StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> stackState5 = stackState6.getPrev();
 final StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> stackState4 = stackState5.getPrev();
 final StackState<Dot, StackState<Expression<?>, ? extends State>> stackState1 = stackState4.getPrev();
 final StackState<Expression<?>, ? extends State> stackState = stackState1.getPrev();
 final State state = stackState.getPrev();
 // Forwarding through visitDot on the returned state is what lets a further member access continue
 // from the reduced expression.
 return state.visitAtomicExpressionOfAny(this.getFactory().is(stackState.getNode(), stackState1.getNode(), stackState4.getNode(), stackState5.getNode(), stackState6.getNode(), this.getNode())).visitDot(symbol);
}

/**
 * Returns the six nodes in stack order, bottom first, without reducing and without touching the
 * state beneath the receiver. For e.f(a, b) the result is [e, the Dot, f, the LPar, [a, b], the
 * RPar].
 */
public List<Object> stack() {
 final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> stackState6 = this.getPrev();
 final StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> stackState5 = stackState6.getPrev();
 final StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> stackState4 = stackState5.getPrev();
 final StackState<Dot, StackState<Expression<?>, ? extends State>> stackState1 = stackState4.getPrev();
 final StackState<Expression<?>, ? extends State> stackState = stackState1.getPrev();
 // The list comes from Arrays.asList, so it is fixed-size: set works, but add and remove throw
 // UnsupportedOperationException. The order matches the arguments given to is in the visit
 // methods.
 return Arrays.asList(stackState.getNode(), stackState1.getNode(), stackState4.getNode(), stackState5.getNode(), stackState6.getNode(),this.getNode());
}}

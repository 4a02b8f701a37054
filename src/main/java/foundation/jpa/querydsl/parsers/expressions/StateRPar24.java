/*
 * Implements one LR parser state, reached after a Token, LPar, Expression and RPar have been
 * shifted, whose overridden visit methods all reduce those four frames into an
 * AtomicExpressionOfAny. Each method handles one lookahead symbol the same way. It walks the
 * linked StackState frames downward from this RPar frame and passes the four nodes in source order
 * to the SelectRules factory's is2. It then gives the built node to the state below the Token
 * frame and re-dispatches the same lookahead to whichever state that call returns. The lookahead
 * is never consumed here, so the state reached after the reduction decides how to handle it.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Equal;
import foundation.rpg.common.symbols.ExclEqual;
import foundation.rpg.common.symbols.Gt;
import foundation.rpg.common.symbols.GtEqual;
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
 * {@code AtomicExpressionOfAny: Token LPar Expression RPar .}
 */
@SuppressWarnings("all")
public class StateRPar24 extends StackState<RPar, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>>> {

  /**
   * The prev frame must already be an Expression frame over an LPar frame over a Token frame. The
   * generic type enforces that shape at compile time, so the getPrev calls in every method below
   * need no casts or checks.
   */
  public StateRPar24(SelectRules factory, RPar node, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev) {
    super(factory, node, prev);
  }

  /**
   * On an Equal lookahead, for example a Token, "(", an expression and ")" followed by "=", the
   * reduction happens first. That way the whole parenthesised atom, not the bare RPar, becomes the
   * left operand seen by the comparison.
   */
  @Override
  public State visitEqual(Equal symbol) throws UnexpectedInputException {
    // Walk down from this RPar frame one step at a time: Expression, then LPar, then Token. Each
    // frame only knows its direct predecessor, so the steps cannot be reordered or skipped.
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expression = getPrev();
    StackState<LPar, StackState<Token, ? extends State>> lpar = expression.getPrev();
    StackState<Token, ? extends State> name = lpar.getPrev();
    // The state below the Token is the one that was active before this rule began. It is asked to
    // move on over the finished AtomicExpressionOfAny, in the way a goto step works in an LR
    // parser.
    State prev = name.getPrev();
    // Build the node from the four frames in the order Token, LPar, Expression, RPar. Let the
    // earlier state take it, then hand the unchanged Equal lookahead to the state that call
    // returns.
    return prev.visitAtomicExpressionOfAny(getFactory().is2(name.getNode(), lpar.getNode(), expression.getNode(), getNode())).visitEqual(
        symbol
    );
  }
  /**
   * Same reduction for "!=". These methods differ only in which visit method receives the
   * forwarded lookahead on the state returned after the reduction.
   */
  @Override
  public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expression = getPrev();
    StackState<LPar, StackState<Token, ? extends State>> lpar = expression.getPrev();
    StackState<Token, ? extends State> name = lpar.getPrev();
    State prev = name.getPrev();
    return prev.visitAtomicExpressionOfAny(getFactory().is2(name.getNode(), lpar.getNode(), expression.getNode(), getNode())).visitExclEqual(
        symbol
    );
  }
  /**
   * An Is lookahead also closes the atom first, so the test that follows applies to the complete
   * parenthesised expression.
   */
  @Override
  public State visitIs(Is symbol) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expression = getPrev();
    StackState<LPar, StackState<Token, ? extends State>> lpar = expression.getPrev();
    StackState<Token, ? extends State> name = lpar.getPrev();
    State prev = name.getPrev();
    return prev.visitAtomicExpressionOfAny(getFactory().is2(name.getNode(), lpar.getNode(), expression.getNode(), getNode())).visitIs(
        symbol
    );
  }
  /**
   * A Not lookahead, which may start a negated test after the atom, triggers the same
   * reduce-then-forward step.
   */
  @Override
  public State visitNot(Not symbol) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expression = getPrev();
    StackState<LPar, StackState<Token, ? extends State>> lpar = expression.getPrev();
    StackState<Token, ? extends State> name = lpar.getPrev();
    State prev = name.getPrev();
    return prev.visitAtomicExpressionOfAny(getFactory().is2(name.getNode(), lpar.getNode(), expression.getNode(), getNode())).visitNot(
        symbol
    );
  }
  /**
   * Before an In lookahead the atom is reduced, so the membership test takes the whole atom as its
   * left side.
   */
  @Override
  public State visitIn(In symbol) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expression = getPrev();
    StackState<LPar, StackState<Token, ? extends State>> lpar = expression.getPrev();
    StackState<Token, ? extends State> name = lpar.getPrev();
    State prev = name.getPrev();
    return prev.visitAtomicExpressionOfAny(getFactory().is2(name.getNode(), lpar.getNode(), expression.getNode(), getNode())).visitIn(
        symbol
    );
  }
  /**
   * The Tilda lookahead is handled exactly like the comparison operators: reduce, then forward.
   */
  @Override
  public State visitTilda(Tilda symbol) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expression = getPrev();
    StackState<LPar, StackState<Token, ? extends State>> lpar = expression.getPrev();
    StackState<Token, ? extends State> name = lpar.getPrev();
    State prev = name.getPrev();
    return prev.visitAtomicExpressionOfAny(getFactory().is2(name.getNode(), lpar.getNode(), expression.getNode(), getNode())).visitTilda(
        symbol
    );
  }
  /**
   * Each ordering comparison, here Gt and in the next three methods Lt, GtEqual and LtEqual,
   * reduces the atom before the operator is processed.
   */
  @Override
  public State visitGt(Gt symbol) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expression = getPrev();
    StackState<LPar, StackState<Token, ? extends State>> lpar = expression.getPrev();
    StackState<Token, ? extends State> name = lpar.getPrev();
    State prev = name.getPrev();
    return prev.visitAtomicExpressionOfAny(getFactory().is2(name.getNode(), lpar.getNode(), expression.getNode(), getNode())).visitGt(
        symbol
    );
  }
  /**
   * Lt lookahead: the same four-frame reduction, then visitLt on the resulting state.
   */
  @Override
  public State visitLt(Lt symbol) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expression = getPrev();
    StackState<LPar, StackState<Token, ? extends State>> lpar = expression.getPrev();
    StackState<Token, ? extends State> name = lpar.getPrev();
    State prev = name.getPrev();
    return prev.visitAtomicExpressionOfAny(getFactory().is2(name.getNode(), lpar.getNode(), expression.getNode(), getNode())).visitLt(
        symbol
    );
  }
  /**
   * GtEqual lookahead: reduce via is2, then forward to visitGtEqual.
   */
  @Override
  public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expression = getPrev();
    StackState<LPar, StackState<Token, ? extends State>> lpar = expression.getPrev();
    StackState<Token, ? extends State> name = lpar.getPrev();
    State prev = name.getPrev();
    return prev.visitAtomicExpressionOfAny(getFactory().is2(name.getNode(), lpar.getNode(), expression.getNode(), getNode())).visitGtEqual(
        symbol
    );
  }
  /**
   * LtEqual lookahead: reduce via is2, then forward to visitLtEqual.
   */
  @Override
  public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expression = getPrev();
    StackState<LPar, StackState<Token, ? extends State>> lpar = expression.getPrev();
    StackState<Token, ? extends State> name = lpar.getPrev();
    State prev = name.getPrev();
    return prev.visitAtomicExpressionOfAny(getFactory().is2(name.getNode(), lpar.getNode(), expression.getNode(), getNode())).visitLtEqual(
        symbol
    );
  }
  /**
   * A second RPar, as in "(g(x))", first reduces the inner atom. Only after that can the forwarded
   * RPar be matched against the LPar of an enclosing group by the state below.
   */
  @Override
  public State visitRPar(RPar symbol) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expression = getPrev();
    StackState<LPar, StackState<Token, ? extends State>> lpar = expression.getPrev();
    StackState<Token, ? extends State> name = lpar.getPrev();
    State prev = name.getPrev();
    return prev.visitAtomicExpressionOfAny(getFactory().is2(name.getNode(), lpar.getNode(), expression.getNode(), getNode())).visitRPar(
        symbol
    );
  }
  /**
   * An Or lookahead ends the atom, so the reduction runs before the disjunction's right side is
   * read.
   */
  @Override
  public State visitOr(Or symbol) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expression = getPrev();
    StackState<LPar, StackState<Token, ? extends State>> lpar = expression.getPrev();
    StackState<Token, ? extends State> name = lpar.getPrev();
    State prev = name.getPrev();
    return prev.visitAtomicExpressionOfAny(getFactory().is2(name.getNode(), lpar.getNode(), expression.getNode(), getNode())).visitOr(
        symbol
    );
  }
  /**
   * An And lookahead ends the atom in the same way as Or.
   */
  @Override
  public State visitAnd(And symbol) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expression = getPrev();
    StackState<LPar, StackState<Token, ? extends State>> lpar = expression.getPrev();
    StackState<Token, ? extends State> name = lpar.getPrev();
    State prev = name.getPrev();
    return prev.visitAtomicExpressionOfAny(getFactory().is2(name.getNode(), lpar.getNode(), expression.getNode(), getNode())).visitAnd(
        symbol
    );
  }
  /**
   * For Plus the atom is reduced first, so it becomes the left operand of the addition.
   */
  @Override
  public State visitPlus(Plus symbol) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expression = getPrev();
    StackState<LPar, StackState<Token, ? extends State>> lpar = expression.getPrev();
    StackState<Token, ? extends State> name = lpar.getPrev();
    State prev = name.getPrev();
    return prev.visitAtomicExpressionOfAny(getFactory().is2(name.getNode(), lpar.getNode(), expression.getNode(), getNode())).visitPlus(
        symbol
    );
  }
  /**
   * For Minus the atom is reduced first, so it becomes the left operand of the subtraction.
   */
  @Override
  public State visitMinus(Minus symbol) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expression = getPrev();
    StackState<LPar, StackState<Token, ? extends State>> lpar = expression.getPrev();
    StackState<Token, ? extends State> name = lpar.getPrev();
    State prev = name.getPrev();
    return prev.visitAtomicExpressionOfAny(getFactory().is2(name.getNode(), lpar.getNode(), expression.getNode(), getNode())).visitMinus(
        symbol
    );
  }
  /**
   * For Star the reduced atom becomes the left operand of the multiplication.
   */
  @Override
  public State visitStar(Star symbol) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expression = getPrev();
    StackState<LPar, StackState<Token, ? extends State>> lpar = expression.getPrev();
    StackState<Token, ? extends State> name = lpar.getPrev();
    State prev = name.getPrev();
    return prev.visitAtomicExpressionOfAny(getFactory().is2(name.getNode(), lpar.getNode(), expression.getNode(), getNode())).visitStar(
        symbol
    );
  }
  /**
   * For Sl the reduced atom becomes the left operand of that operator.
   */
  @Override
  public State visitSl(Sl symbol) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expression = getPrev();
    StackState<LPar, StackState<Token, ? extends State>> lpar = expression.getPrev();
    StackState<Token, ? extends State> name = lpar.getPrev();
    State prev = name.getPrev();
    return prev.visitAtomicExpressionOfAny(getFactory().is2(name.getNode(), lpar.getNode(), expression.getNode(), getNode())).visitSl(
        symbol
    );
  }
  /**
   * The Token named "%" is forwarded through visitToken$, so it is treated like the other binary
   * operators after the reduction.
   */
  @Override
  public State visitToken$(@Named("%") Token symbol) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expression = getPrev();
    StackState<LPar, StackState<Token, ? extends State>> lpar = expression.getPrev();
    StackState<Token, ? extends State> name = lpar.getPrev();
    State prev = name.getPrev();
    return prev.visitAtomicExpressionOfAny(getFactory().is2(name.getNode(), lpar.getNode(), expression.getNode(), getNode())).visitToken$(
        symbol
    );
  }
  /**
   * Reducing before the Dot makes whatever follows the dot apply to the complete parenthesised
   * atom rather than to its closing parenthesis.
   */
  @Override
  public State visitDot(Dot symbol) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expression = getPrev();
    StackState<LPar, StackState<Token, ? extends State>> lpar = expression.getPrev();
    StackState<Token, ? extends State> name = lpar.getPrev();
    State prev = name.getPrev();
    return prev.visitAtomicExpressionOfAny(getFactory().is2(name.getNode(), lpar.getNode(), expression.getNode(), getNode())).visitDot(
        symbol
    );
  }

  /**
   * Returns the four nodes of this rule in source order, the same order the factory receives them,
   * for example when reporting or inspecting parser state.
   */
  public List<Object> stack() {
    // The generic type of this class already fixes the three frames under it as Expression,
    // LPar and Token.
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expression = getPrev();
    StackState<LPar, StackState<Token, ? extends State>> lpar = expression.getPrev();
    StackState<Token, ? extends State> name = lpar.getPrev();
    // The list order matches the is2 argument order, Token first and RPar last. Because
    // Arrays.asList returns a fixed-size list, callers can replace elements but cannot add or
    // remove them.
    return Arrays.asList(name.getNode(), lpar.getNode(), expression.getNode(), getNode());
  }

}
